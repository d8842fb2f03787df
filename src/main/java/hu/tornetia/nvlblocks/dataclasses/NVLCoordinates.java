package hu.tornetia.nvlblocks.dataclasses;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

/**
 * Class for holding and handling coordinate information
 *
 */
public class NVLCoordinates {
    //Fields
    public int dim;
    public int x;
    public int y;
    public int z;
    /**
     * -1 means the orientation is unknown.
     */
    public int ori;
    //Constructors
    public NVLCoordinates() {
        // reset() puts in sentinel values that isSet() and isValid() recognise.
        reset();//By default it is unset
    }
    /**
     * Constructor which builds itself up from a coordinate type string
     * 
     * @param line Coordinates to extract data from
     */
    public NVLCoordinates(final String line) {
        reset();
        fillDataFromString(line);
    }
    
    public NVLCoordinates(final NVLCoordinates CopyFrom) {
        dim = CopyFrom.dim;
        x = CopyFrom.x;
        y = CopyFrom.y;
        z = CopyFrom.z;
        ori = CopyFrom.ori;
    }
    
    public NVLCoordinates(int Dimension, int ix, int iy, int iz, int io) {
        setCoords(Dimension,ix,iy,iz,io);
    }
    
    public void setCoords(int Dimension, int ix, int iy, int iz, int io) {
        dim = Dimension;
        x = ix;
        y = iy;
        z = iz;
        ori = io;
    }
    
    /**
     * The tile entity must already be in a world, because the dimension is read from it.
     */
    public NVLCoordinates(final TileEntity te) {
        getCoordsFromTileEntity(te);
    }    
    
    public BlockPos getBlockPos() {
        return new BlockPos(this.x,this.y,this.z);
    }
    
    /**
     * Fills in the field data directly from a string formatted as coordinates
     *  global format: Dimension,X,Y,Z,Ori
     *  invoked by NVLCoordinates and can be used to fill data for classes inheriting NVLCoordinates
     * 
     * @param line Coordinates to extract data from
     */
    public void fillDataFromString(final String line) {
        // Four fields is the older format without orientation, so ori becomes -1. Five fields sets
        // all values. Any other count leaves the fields unchanged. A non-numeric field throws
        // NumberFormatException. Example: "0,10,64,-5" gives dim 0, x 10, y 64, z -5, ori -1.
        String[] params = line.split(",");
        if (params.length == 4) {
            this.dim = Integer.parseInt(params[0]);
            this.x = Integer.parseInt(params[1]);
            this.y = Integer.parseInt(params[2]);
            this.z = Integer.parseInt(params[3]);
            this.ori = -1;//Unknown
        }//Handle old types
        if (params.length == 5) {
            this.dim = Integer.parseInt(params[0]);
            this.x = Integer.parseInt(params[1]);
            this.y = Integer.parseInt(params[2]);
            this.z = Integer.parseInt(params[3]);
            this.ori = Integer.parseInt(params[4]);
        }     
    } 
    
    /**
     * Simple function to copy coordinate data from another class into this one 
     * 
     * @param Coords NVLCoordinates data to be copied from
     */
    public void copyCoordinates(NVLCoordinates Coords) {
        dim = Coords.dim;
        x = Coords.x;
        y = Coords.y;
        z = Coords.z;
        ori = Coords.ori;
    } 
    /**
     * Simple function to check if stored values are inside bounds
     * 
     * @return True if the stored values are valid
     */
    public Boolean isValid() {
        // Only y is checked, against 0 to 255. dim, x and z can hold any value.
        return this.y >= 0 && this.y <= 255;
    } 
    
    /**
     * Simple function to check if stored values are set
     * 
     * @return False if the values are default 
     */    
    public Boolean isSet() {
        // The coordinates count as set if either dim or y differs from its reset sentinel.
        return (this.dim != -99999 || this.y != -1000);
    }
    
    /**
     * Resets data to default
     */
    public void reset() {
        this.dim = -99999;
        this.x = 0;
        // -1000 is outside 0 to 255, so a reset instance always fails isValid().
        this.y = -1000;
        this.z = 0;
        this.ori = -1;
    } 
    
    /**
     * For checking only, returns string where each coordinate is separated by comma (,) character
     * returns "invalid" if values are invalid
     * 
     * @return String where values are separated by comma(,)
     * 
     */
    @Override
    public String toString() {
        // The five-field output can be read back by fillDataFromString.
        return isValid() ?  dim+","+x+","+y+","+z+","+ori : "invalid";
    }
    
    /**
     * For checking only, return string where each coordinate is separated by comma (,) character
     * Does not check if values are valid
     * 
     * @return String where values are separated by comma(,)
     * 
     */    
    public String toStringNocheck() {
        return dim+","+x+","+y+","+z+","+ori;
    }
    /**
     * Fills in the coordinates from the position and dimension of a tile entity
     * 
     * @param e The tile entity to read the coordinates from
     * 
     */    
    public void getCoordsFromTileEntity(TileEntity e) {
        dim = e.func_145831_w().field_73011_w.getDimension();
        x = e.func_174877_v().func_177958_n();
        y = e.func_174877_v().func_177956_o();
        z = e.func_174877_v().func_177952_p();
        ori = -1;
    }
        
    /**
     * Checks if given coordinates are near to our own +- 8 blocks 
     * 
     * @param check Coordinate set to check against
     * 
     * @return True if the given coordinates are inside a 16x16 cube
     * 
     */
    
    public boolean isCoordinatesNear(final NVLCoordinates check) {
        // The comparison is strict, so the default of 8 accepts up to 7 blocks each way. For x =
        // 100 that is 93 to 107.
        return isCoordinatesNear(check, 8);
    }
        
    /**
     * Checks if given coordinates are near to our own +- range 
     * 
     * @param check Coordinate set to check against
     * 
     * @return True if the given coordinates are inside a cube
     * 
     */
    public boolean isCoordinatesNear(final NVLCoordinates check,int distance) {
        // Dimension must match. ori is ignored, and the bounds are exclusive on every axis.
        return check.dim == dim &&
                check.x > (x-distance) && check.x < (x+distance) &&
                check.y > (y-distance) && check.y < (y+distance) &&
                check.z > (z-distance) && check.z < (z+distance);
    }

    /**
     * Checks if given coordinates are same as ours
     * 
     * @param check Coordinate set to check against
     * 
     * @return True if the given coordinates match
     * 
     */    
    public boolean isMatch(final NVLCoordinates check) {
        // Orientation is not compared.
        return check.dim == dim &&
                check.x == x &&
                check.y == y &&
                check.z == z;        
    }
    
    public void setDistanceBetween(final NVLCoordinates Source,final NVLCoordinates Destination ) {
        // The reset puts dim and ori back to their sentinels, so the result holds only an offset.
        // Example: Source x 10 minus Destination x 4 gives x 6.
        reset();
        x = Source.x - Destination.x;
        y = Source.y - Destination.y;
        z = Source.z - Destination.z;        
    }
    
    public void applyDistance(final NVLCoordinates Target) {
        // Only x, y and z are shifted. dim and ori stay as they are.
        x += Target.x;
        y += Target.y;
        z += Target.z;
    }
    
    public void applyDistance(int Side, int Distance) {
        // Sides come in pairs, negative direction first: 0/1 move along y, 2/3 along z, 4/5 along
        // x. Other values change nothing.
        if (Side >= 0 && Side < 6) {
            switch (Side) {
                case 0: y -= Distance;break;
                case 1: y += Distance;break;
                case 2: z -= Distance;break;
                case 3: z += Distance;break;                    
                case 4: x -= Distance;break;
                case 5: x += Distance;break;
            }
        }
    }
    
}

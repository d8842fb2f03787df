/*
 * Builds a ten-part box model: a layered base, a column, a cross, a hub and four tilted panels.
 * The constructor gives each ModelRenderer its own texture offset, adds one box to it, and tilts
 * the four panels. func_78088_a then renders every part at the caller's scale.
 */
package hu.tornetia.nvlblocks.models;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class NVLModelSPTerminal extends ModelBase {
    public ModelRenderer Base;
    public ModelRenderer SecondLevel;
    public ModelRenderer Column;
    public ModelRenderer Cross1;
    public ModelRenderer Cross2;
    public ModelRenderer Hub;
    public ModelRenderer Panel1;
    public ModelRenderer Panel2;
    public ModelRenderer Panel3;
    public ModelRenderer Panel4;
    
    public NVLModelSPTerminal() {
        // offset is the texture row where the next part's region starts. Each increment equals the
        // last two size arguments of the box just added: Base 16,1,16 adds 17 and Column 2,10,2
        // adds 12. Parts therefore start at rows 0, 17, 30, 42, 45, 58, 66, 80, 94 and 101.
        int offset = 0;
        this.field_78090_t = 64;
        this.field_78089_u = 128;
    	Base = new ModelRenderer(this, 0, offset);
        Base.func_78793_a(0.0F, 0.0F, 0.0F);
        Base.func_78790_a(-8.0F, 15.0F, -8.0F, 16, 1, 16, 0.0F);
        offset += 17;
        SecondLevel = new ModelRenderer(this, 0, offset);
        SecondLevel.func_78793_a(0.0F, 0.0F, 0.0F);
        SecondLevel.func_78790_a(-6.0F, 14.0F, -6.0F, 12, 1, 12, 0.0F);
        offset += 13;
        Column = new ModelRenderer(this, 0, offset);
        Column.func_78793_a(0.0F, 0.0F, 0.0F);
        Column.func_78790_a(-1.0F, 4.0F, -1.0F, 2, 10, 2, 0.0F);
        offset += 12;
        Cross1 = new ModelRenderer(this, 0, offset);
        Cross1.func_78793_a(0.0F, 0.0F, 0.0F);
        Cross1.func_78790_a(-6.0F, 3.0F, -1.0F, 12, 1, 2, 0.0F);
        offset += 3;
        Cross2 = new ModelRenderer(this, 0, offset);
        Cross2.func_78793_a(0.0F, 0.0F, 0.0F);
        Cross2.func_78790_a(-1.0F, 3.0F, -6.0F, 2, 1, 12, 0.0F);
        offset += 13;
        Hub = new ModelRenderer(this, 0, offset);
        Hub.func_78793_a(0.0F, 0.0F, 0.0F);
        Hub.func_78790_a(-2.0F, 2.0F, -2.0F, 4, 4, 4, 0.0F);
        offset += 8;
        Panel1 = new ModelRenderer(this, 0, offset);
        Panel1.func_78793_a(0.0F, 0.0F, 0.0F);
        
        Panel1.func_78790_a(-6.0F, 1.0F, -4.0F, 1, 6, 8, 0.0F);
        // 0.17453292519943295 is π/18. Panel1 on the -x side and Panel2 on the +x side get this
        // angle with opposite signs on the same axis, so the pair mirror each other.
        setRotateAngle(Panel1, 0.0F, 0.0F, 0.17453292519943295F);
        offset += 14;
        Panel2 = new ModelRenderer(this, 0, offset);
        Panel2.func_78793_a(0.0F, 0.0F, 0.0F);
        Panel2.func_78790_a(5.0F, 1.0F, -4.0F, 1, 6, 8, 0.0F);
        setRotateAngle(Panel2, 0.0F, 0.0F, -0.17453292519943295F);
        offset += 14;
        Panel3 = new ModelRenderer(this, 0, offset);
        Panel3.func_78793_a(0.0F, 0.0F, 0.0F);
        Panel3.func_78790_a(-4.0F, 1.0F, 5.0F, 8, 6, 1, 0.0F);
        // Panel3 on the +z side and Panel4 on the -z side use the same angle with opposite signs
        // on the first axis, mirroring the x-side pair.
        setRotateAngle(Panel3, 0.17453292519943295F, 0.0F, 0.0F);
        // Panel4 starts at row 101, and its 8,6,1 box needs 7 rows, ending at row 108.
        offset += 7;
        Panel4 = new ModelRenderer(this, 0, offset);
        Panel4.func_78793_a(0.0F, 0.0F, 0.0F);
        Panel4.func_78790_a(-4.0F, 1.0F, -6.0F, 8, 6, 1, 0.0F);
        setRotateAngle(Panel4, -0.17453292519943295F, 0.0F, 0.0F);
    }
    
    @Override
    public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Each part is rendered once per call at the given scale, carrying any rotation set in the
        // constructor.
        this.Base.func_78785_a(scale);
        this.SecondLevel.func_78785_a(scale);
        this.Column.func_78785_a(scale);
        this.Cross1.func_78785_a(scale);
        this.Cross2.func_78785_a(scale);
        this.Hub.func_78785_a(scale);
        this.Panel1.func_78785_a(scale);
        this.Panel2.func_78785_a(scale);
        this.Panel3.func_78785_a(scale);
        this.Panel4.func_78785_a(scale);
    }
    
    /**
     * Helper to set the rotation of model parts
     */
    public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        // All three angles are overwritten, so a call meant to rotate one axis also resets the
        // other two to the values passed.
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}

// Stand-in for Forge 1.12.2, written from the mod's calls; not the loader's code.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T> {
    RegistryEvent(Class<T> type) {
        super(type);
    }

    /** Fired once per registry after preInit, for the mods to fill it. */
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final IForgeRegistry<T> registry;

        public Register(Class<T> type, IForgeRegistry<T> registry) {
            super(type);
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }

    /** Names a saved world holds that no entry has any more. */
    public static class MissingMappings<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T> {
        private final List<Mapping<T>> mappings;

        public MissingMappings(Class<T> type, List<Mapping<T>> mappings) {
            super(type);
            this.mappings = mappings;
        }

        public List<Mapping<T>> getMappings() {
            return mappings;
        }

        public enum Action {
            DEFAULT, IGNORE, REMAP
        }

        public static class Mapping<T extends IForgeRegistryEntry<T>> {
            public final ResourceLocation key;
            private Action action = Action.DEFAULT;
            private T target;

            public Mapping(ResourceLocation key) {
                this.key = key;
            }

            /** Drops the name's content from the world without a warning. */
            public void ignore() {
                action = Action.IGNORE;
            }

            /** Loads the name's content as the given entry. */
            public void remap(T target) {
                action = Action.REMAP;
                this.target = target;
            }

            public Action getAction() {
                return action;
            }

            public T getTarget() {
                return target;
            }
        }
    }
}

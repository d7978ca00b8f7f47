/* Stand-in for the host (Minecraft 1.21.1): RegistryWrapper, with WrapperLookup and its Impl: read access to registries by key. */
package net.minecraft;

public interface class_7225<T> {

    /** WrapperLookup */
    interface class_7874 {
        /** getWrapperOrThrow */
        <T> class_7226<T> method_46762(class_5321<? extends class_2378<? extends T>> registryRef);
    }

    /** Impl */
    interface class_7226<T> extends class_7225<T> {
        /** getOrThrow */
        class_6880<T> method_46747(class_5321<T> key);
    }
}

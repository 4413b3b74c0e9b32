/*
 * Runs side effects at class load: the static block builds an IndexedSupplier with argument 22
 * inside a SupplierHolder and forces the resource-environment lambda class to load, while field a
 * holds an IndexedFunction created with 1.
 */
package org.jetbrains.compose.resources;

import unnamed.IndexedFunction;
import unnamed.IndexedSupplier;
import unnamed.SupplierHolder;

public abstract class c {
    public static final IndexedFunction a = new IndexedFunction(1);

    static {
        IndexedSupplier supplier = new IndexedSupplier(22);
        new SupplierHolder(supplier);
        // Touches the lambda instance so its class gets initialized
        ResourceEnvironmentKt$getResourceEnvironment$1 environmentLambda = ResourceEnvironmentKt$getResourceEnvironment$1.INSTANCE;
    }
}

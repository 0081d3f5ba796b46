// Fabric Loader stand-in: marks client code.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}

/*
 * Registers as the client initializer but runs no code when the client starts.
 */
package xyz.elvalix.multicontrol.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class MulticontrolClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}

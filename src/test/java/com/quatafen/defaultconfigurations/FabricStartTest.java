/*
 * Runs the shared start test through the Fabric preLaunch entrypoint.
 */
package com.quatafen.defaultconfigurations;

class FabricStartTest extends StartTestBase {
    FabricStartTest() {
        super("fabric");
    }
}

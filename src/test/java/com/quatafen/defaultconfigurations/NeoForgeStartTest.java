/*
 * Runs the shared start test by constructing the NeoForge mod class.
 */
package com.quatafen.defaultconfigurations;

class NeoForgeStartTest extends StartTestBase {
    NeoForgeStartTest() {
        super("neoforge");
    }
}

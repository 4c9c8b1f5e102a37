/*
 * Runs the shared start test through the Quilt pre_launch entrypoint.
 */
package com.quatafen.defaultconfigurations;

class QuiltStartTest extends StartTestBase {
    QuiltStartTest() {
        super("quilt");
    }
}

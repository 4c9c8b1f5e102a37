// Stand-in for Quilt Loader, which supplies this type at run time; it never ships in the mod jar.
package org.quiltmc.loader.api;

public interface ModContainer {
}

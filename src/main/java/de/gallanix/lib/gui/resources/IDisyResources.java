package de.gallanix.lib.gui.resources;

/**
 * Marks classes whose intention is to provide resources of some kind (Language, Icons, File,
 * Images) more comfortable - as a rule, all methods of such classes are static.
 */
public interface IDisyResources {
  // we deliberately do not define any methods here!
}

/*
 * Declares a package-private class with no fields or methods.
 */
package de.gallanix.lib.table;

 class IndexedTableOperationsClosure {
}

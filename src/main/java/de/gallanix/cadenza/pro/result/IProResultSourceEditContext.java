/*
 * The services a result source editor is given while editing: a way to process the result, an
 * extension provider and the module context.
 */
package de.gallanix.cadenza.pro.result;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.module.IModuleContext;

import java.awt.Component;

public interface IProResultSourceEditContext {

  void processResult(Component parentComponent);

  IExtensionProvider<IExtension> getExtensionProvider();

  IModuleContext getModuleContext();
}

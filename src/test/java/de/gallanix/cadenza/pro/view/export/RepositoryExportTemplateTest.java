/*
 * Walks the started program's repository tree with RepositoryExportNodeHandler, which builds the
 * tree of exportable nodes. The test finds the selector node by print name and takes its child as
 * the template. It hands both to a RepositoryExporter, then opens the written zip to check two
 * kinds of entries: those for the two objects, and the XML files that list the tree, the templates
 * and the object types.
 */
package de.gallanix.cadenza.pro.view.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.repository.walk.TreeWalkMode;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.TestCodeBase;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.RepositoryExporter;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipFile;

import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Rule;
import org.junit.Test;

/**
 * The repository export offers the example chart template under the selector of its object type
 * and writes both, with the template and the object type listed.
 */
public class RepositoryExportTemplateTest {

  @Rule
  public TestCodeBase app = new TestCodeBase();

  @Test
  public void selectorIsExportedWithTheChartTemplateOfItsObjectType() throws Exception {
    ICadenzaModel model = app.start().getView().getModel();
    RepositoryExportNodeHandler handler = new RepositoryExportNodeHandler(model);
    new RepositoryTreeWalker(model.getPlatform().getExtensionProvider(),
        model.getRepositoryModel().getRepository().getRepositoryMap(), TreeWalkMode.ROOT_REPOSITORY)
        .walk(handler, NavigatorTreeType.REPOSITORY_TREE);
    ExportableNode selector = null;
    // Preorder visits every node below the root; if more than one node carries the name, the last
    // one wins.
    for (Enumeration<?> nodes = handler.getRootNode().preorderEnumeration(); nodes.hasMoreElements();) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) nodes.nextElement();
      if (node instanceof ExportableNode && "Messstellen".equals(((ExportableNode) node).getExportable().getPrintName())) {
        selector = (ExportableNode) node;
      }
    }
    assertNotNull(selector);
    // The template hangs below the selector as its only child.
    assertEquals(1, selector.getChildCount());
    ExportableNode template = (ExportableNode) selector.getChildAt(0);
    assertEquals("Höhen", template.getExportable().getPrintName());

    RepositoryExporter exporter = new RepositoryExporter((IProPlatform) model.getPlatform(),
        model.getRepositoryModel().getRepository());
    exporter.addPortable(selector.getExportable());
    exporter.addPortable(template.getExportable());
    File file = app.folder().newFile("export.zip");
    exporter.exportRepository(file);
    try (ZipFile zip = new ZipFile(file)) {
      // Entry names differ from print names: Messstellen is stored as messstellen.sel and Höhen as
      // hoehen.cht, each in a folder by kind.
      assertNotNull(zip.getEntry("Selectors/messstellen.sel"));
      assertNotNull(zip.getEntry("Charts/hoehen.cht"));
      String tree = new String(zip.getInputStream(zip.getEntry("repositoryTree.xml")).readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(tree, tree.contains("messstellen"));
      String templates = new String(zip.getInputStream(zip.getEntry("templates.xml")).readAllBytes(), StandardCharsets.UTF_8);
      // templates.xml must name both the chart file and the object type Messstelle, which ties the
      // template to that type.
      assertTrue(templates, templates.contains("hoehen.cht") && templates.contains("Messstelle"));
      String types = new String(zip.getInputStream(zip.getEntry("cadenzaObjectTypes.xml")).readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(types, types.contains("Messstelle"));
    }
  }
}

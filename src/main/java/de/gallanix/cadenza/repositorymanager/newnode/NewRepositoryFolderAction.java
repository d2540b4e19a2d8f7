/*
 * Tree action that creates an empty folder under the folder at the end of the given path. It names
 * the folder from a default text and the names of the existing siblings. It then adds the folder
 * to the parent under the central root repository, announces the node to the tree and starts
 * inline editing on it so it can be renamed at once.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.lib.basics.StringUtilities;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.icon.SwingIcons;
import net.gallanix.commons.swing.tree.SmartTreeComponent;

public class NewRepositoryFolderAction extends SmartAction {

    private final IFolderItem[] path;
    private final SmartTreeComponent<IFolderItem> smartTreeComponent;

    public NewRepositoryFolderAction(SmartTreeComponent<IFolderItem> smartTreeComponent, IFolderItem[] path) {
        super(new IActionConfiguration() {
            @Override
            public String getToolTipText() {
                return "Verzeichnis"; //$NON-NLS-1$
            }

            @Override
            public String getName() {
                return "Verzeichnis"; //$NON-NLS-1$
            }

            @Override
            public Icon getIcon() {
                return SwingIcons.getFileViewDirectoryIcon();
            }
        });
        this.smartTreeComponent = smartTreeComponent;
        this.path = path;
    }

    @Override
    protected void execute(Component parentComponent) {
        // The last path element must be a folder description: any other item type fails this cast,
        // and an empty path fails the index.
        IRepositoryFolderDescription folderDescription = (IRepositoryFolderDescription)path[path.length - 1];
        List<String> names = new ArrayList<String>();
        for (IFolderItem item : folderDescription.getItems()) {
            names.add(item.getName());
        }
        // The helper is given every existing child name of the parent together with the default
        // text.
        String name = StringUtilities.createUniqueString(names.toArray(new String[names.size()]), "Neues Verzeichnis"); //$NON-NLS-1$
        // The new folder is tied to the central root repository, both in its description and when
        // it is added to the parent.
        String repositoryName = RepositoryReference.CENTRAL_ROOT_REPOSITORY.getRepositoryName();
        RepositoryFolderDescription newFolderDescription =
                new RepositoryFolderDescription(repositoryName, name, name,
                        new MetaDesc(null, null, null, null, null, null));
        folderDescription.addItem(repositoryName, newFolderDescription);
        // The new path is one element longer than the old one; for example, [root, reports]
        // becomes [root, reports, newFolder].
        IFolderItem[] newPath = ArrayUtilities.concat(path, new IFolderItem[]{ newFolderDescription });
        // The tree is told about the insertion first, so the path handed to startEditing refers to
        // a node the tree already holds.
        smartTreeComponent.nodeInserted(newPath);
        smartTreeComponent.startEditing(newPath);
    }

}

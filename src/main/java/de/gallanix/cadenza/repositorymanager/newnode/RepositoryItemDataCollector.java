/*
 * Walks the tree below a root item with a visitor. It collects the data of every item description
 * whose type equals the requested type, in depth-first order following each folder's item order.
 */
package de.gallanix.cadenza.repositorymanager.newnode;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryItemDataCollector {

    private final IFolderItem rootItem;

    public RepositoryItemDataCollector(IFolderItem rootItem) {
        // A null root is rejected here, so collectItemDataForType can always start its walk.
        Ensure.ensureArgumentNotNull(rootItem);
        this.rootItem = rootItem;
    }

    public IRepositoryItemData[] collectItemDataForType(final String objectType) {
        final List<IRepositoryItemData> itemDataList = new ArrayList<IRepositoryItemData>();
        rootItem.accept(new IFolderItemVisitor() {
          @Override
            public void visit(IRepositoryItemDescription itemDescription) {
                // The match is exact, case-sensitive String equality; passing null as objectType
                // matches nothing, because equals(null) is false.
                if (itemDescription.getType().equals(objectType)) {
                    itemDataList.add(itemDescription.getData());
                }
            }

          @Override
            public void visit(IRepositoryFolderDescription folderDescription) {
                // The same visitor is passed to each child, so nested folders are searched at any
                // depth; empty folders add nothing, and a tree without matches yields an empty
                // array, not null.
                for (IFolderItem folderItem : folderDescription.getItems()) {
                    folderItem.accept(this);
                }
            }
        });
        return itemDataList.toArray(new IRepositoryItemData[itemDataList.size()]);
    }

}

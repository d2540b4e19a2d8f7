/*
 * Runs the media archive action for a table result: it reads the distinct objects from the
 * result's rows, loads their documents from the archive database and shows them in a user dialog.
 * execute obtains the result lazily, then getModel builds the model once inside a progress dialog.
 * Both the result and the model are cached in fields, so later runs reuse them. readObjectInfos
 * takes ffc and oac from the object type attributes, opens the connection named by the
 * mediaArchive.dataSource property, collects the objects and then has DocumentStore attach their
 * documents. Any failure along the way leaves execute as an ExecutionFailedException.
 */
package de.gallanix.lfu.media.archive;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectAttributeList;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeAttribute;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;
import de.gallanix.cadenza.core.businessobject.processing.ProcessingSortOrder;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.processing.IProProcessing;
import de.gallanix.cadenza.pro.processing.icon.SwingIconDescription;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;
import de.gallanix.lfu.media.archive.db.DocumentStore;
import de.gallanix.lfu.media.archive.view.MediaArchiveDialogConfiguration;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class MediaArchiveProcessing implements IProProcessing   {
           
    /**
     * The only source of the table result; it is checked for null in the constructor, so getResult
     * can call it without a check.
     */
    private final ITableResultFactory tableResultFactory;
    private ITableResult result;
    /**
     * Created on the first getModel call and reused afterwards, so a second execute shows the same
     * documents without reading the database again.
     */
    private MediaArchiveModel mediaArchiveModel;
    
    public MediaArchiveProcessing(ITableResultFactory tableResultFactory)
    {
        Ensure.ensureArgumentNotNull(tableResultFactory);
        this.tableResultFactory = tableResultFactory;
    }
    
    protected final ITableResult getResult()
        throws ExecutionFailedException, PreconditionFailedException
    {
        // Creates the result on first use and returns that same instance on every later call.
        if(result == null)
            result = tableResultFactory.createTableResult();
        return result;
    }

    public void execute(Component parentComponent)
        throws ExecutionFailedException
    {
        try
        {
            ITableResult tableResult = getResult();
            MediaArchiveModel model = getModel(parentComponent, tableResult);
            MediaArchiveDialogConfiguration dialog = new MediaArchiveDialogConfiguration(model);
            (new UserDialog(parentComponent, dialog)).show();
        }
        catch(Exception e)
        {
            // Wraps any exception, including an InvocationTargetException from the progress run,
            // so callers see a single failure type.
            throw new ExecutionFailedException(e);
        }
    }

    private MediaArchiveModel getModel(Component parentComponent, 
    	final ITableResult tableResult) throws InterruptedException, InvocationTargetException {
    	
        if(mediaArchiveModel == null)
        {
            ProgressMonitorDialog monitorDialog = new ProgressMonitorDialog(parentComponent, "Ermittle Dokumente");
            // The model field is assigned inside the runnable, so it stays null if reading fails
            // and the next execute tries again.
            monitorDialog.run(false, new IRunnableWithProgress() {
                
                public void run(IProgressMonitor monitor) throws InvocationTargetException {
                    
                    try
                    {
                        MediaArchiveObjectInfo[] objectInfos = readObjectInfos(tableResult, monitor);
                        mediaArchiveModel = new MediaArchiveModel(objectInfos);
                    }
                    catch(SQLException e)
                    {
                        // SQLException is wrapped because run may only throw
                        // InvocationTargetException.
                        throw new InvocationTargetException(e);
                    }
                }
            });
        }
        return mediaArchiveModel;
    }

    private MediaArchiveObjectInfo[] readObjectInfos(ITableResult tableResult, IProgressMonitor monitor)
        throws SQLException
    {
        ICadenzaObjectAttributeList attributeList = tableResult.getCadenzaObjectType().getAttributeList();
        // ffc and oac are fixed attribute names whose single values are passed for every object;
        // the factory offers this processing only when both attributes exist.
        ICadenzaObjectTypeAttribute ffcAttribute = (ICadenzaObjectTypeAttribute)attributeList.getAttribute("ffc");
        int ffc = DocumentStore.getInteger(ffcAttribute.getValue());
        
        ICadenzaObjectTypeAttribute oacAttribute = (ICadenzaObjectTypeAttribute)attributeList.getAttribute("oac");
        int oac = DocumentStore.getInteger(oacAttribute.getValue());
        
        ITableMetaData metaData = tableResult.getMetaData();
        // The connection is set up before any DocumentStore query in this method runs.
        DocumentStore.initializeDBConnection(metaData.getDataSource(metaData.getProperty("mediaArchive.dataSource")));
        MediaArchiveObjectInfo[] objectInfos = getObjectInfos(tableResult);
        
        DocumentStore.addDocuments(objectInfos, ffc, oac, monitor);
        
        return objectInfos;
    }

    private MediaArchiveObjectInfo[] getObjectInfos(ITableResult tableResult)
    {
        TableResultHelper helper = new TableResultHelper(tableResult);
        List objectInfoList = new ArrayList();
        // Rows are collapsed by object id: the set of boxed ids remembers ids already seen, and
        // only the first row for each id supplies the name. Example: rows with ids 7, 9, 7 give
        // two infos, 7 and 9, in that order.
        Set objectIds = new HashSet();
        for(int rowIndex = 0; rowIndex < tableResult.getTableModel().getRowCount(); rowIndex++)
        {
            // The metadata properties name the attribute columns that hold the id and the name;
            // the factory only offers this processing when both properties are set.
            long objectId = DocumentStore.getLong(helper.getAttributeValue(rowIndex, tableResult.getMetaData().getProperty("mediaArchive.objectId")));
            String objectName = helper.getAttributeValue(rowIndex, tableResult.getMetaData().getProperty("mediaArchive.objectName")).toString().trim();
            Long objectIdLong = new Long(objectId);
            if(!objectIds.contains(objectIdLong))
            {
                objectIds.add(objectIdLong);
                MediaArchiveObjectInfo objectInfo = new MediaArchiveObjectInfo(objectId, objectName);
                objectInfoList.add(objectInfo);
            }
        }
        return (MediaArchiveObjectInfo[])objectInfoList.toArray(new MediaArchiveObjectInfo[objectInfoList.size()]);
    }

    public String getPrintName()
    {
        return MediaArchiveResources.getInstance().getString("MediaArchiveProcessing.printName");
    }

    public IIconDescription getIconDescription()
    {
        return new SwingIconDescription(IconDecoration.createDecoratedIcon(CadenzaProResources.getInstance()
                                                                                              .getImageIcon("template/tableanalyzer.gif"), IconDecoration.NEW_DECORATION));
    }

    /**
     * The action is not offered in context menus and is not bound to a base object; it is sorted
     * with the other miscellaneous processings.
     */
    public boolean isContextMenuEntry()
    {
        return false;
    }

    public IProcessingBaseObject getBaseObject()
    {
        return null;
    }

    public ProcessingSortOrder getSortOrder()
    {
        return ProcessingSortOrder.OTHER;
    }

}

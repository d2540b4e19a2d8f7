/*
 * Named service that is invoked with a cFile string and an object id, reports its parameters and
 * can be interrupted.
 */
package de.gallanix.lfu.sds.framework.interfaces;

public interface CallableService
{
    public String getServiceName();

    public void callWithObjID(String cFile,Object objID);

    public void interrupt();
   
    public String[] getParameterInfoShort(String cFile);

    public Object[] getParameterInfo(String cFile);

    public boolean isInterruptable(int index);
	
}

/*
 * Groups template descriptions into one list per object type id, creating a list the first time an
 * id is used. Lookup by a single id returns the stored list itself. Lookup by a type description
 * merges the lists of all its ids into a new list, so templates added to that merged list never
 * reach the map.
 */
package de.gallanix.cadenza.core.businessobject;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TemplateListMap implements Serializable {

	private final Map<CadenzaObjectTypeId, TemplateList> templateLists = new HashMap<CadenzaObjectTypeId, TemplateList>();

	public void addTemplate(CadenzaObjectTypeId objectTypeId, ITemplateDescription templateDescription) {
		TemplateList templateList;
		if (templateLists.containsKey(objectTypeId)) {
			templateList = templateLists.get(objectTypeId);
		} else {
			templateList = addEmptyTemplateList(objectTypeId);
		}
		templateList.addTemplate(templateDescription);
	}

	private TemplateList addEmptyTemplateList(CadenzaObjectTypeId objectTypeId) {
		TemplateList templateList = new TemplateList();
		templateLists.put(objectTypeId, templateList);
		return templateList;
	}

	public ITemplateList getTemplateList(ICadenzaObjectTypeDescription objectTypeDescription) {
		TemplateList fullList = new TemplateList();
		for (CadenzaObjectTypeId typeId : objectTypeDescription.getObjectTypeIds()) {
			ITemplateList list = getTemplateList(typeId);
			fullList.addAll(list);
		}
		return fullList;
	}

	public CadenzaObjectTypeId[] getObjectTypeIds() {
		return templateLists.keySet().toArray(new CadenzaObjectTypeId[templateLists.size()]);
	}

	public ITemplateList getTemplateList(CadenzaObjectTypeId typeId) {
		TemplateList templateList = templateLists.get(typeId);
		// A missing id gets an empty list registered as a side effect, so after this lookup the id
		// also appears in getObjectTypeIds.
		if (templateList == null) {
			templateList = addEmptyTemplateList(typeId);
		}
		return templateList;
	}
}

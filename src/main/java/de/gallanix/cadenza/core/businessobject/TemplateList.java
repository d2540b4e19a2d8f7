/*
 * Holds template descriptions in insertion order, duplicates allowed, and looks them up by index,
 * by name and type, or by repository key and type. Both keyed lookups scan from the start and
 * return the first match or null, and hasTemplateDescriptionForKey turns that null into false.
 */
package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.util.ArrayList;
import java.util.List;

public class TemplateList implements ITemplateList {

    private final List<ITemplateDescription> templates = new ArrayList<ITemplateDescription>();

    @Override
    public void addTemplate(ITemplateDescription template) {
        templates.add(template);
    }

    @Override
    public boolean removeTemplate(ITemplateDescription template) {
        // Removes only the first element equal to the argument, as List.remove does, and reports
        // whether such an element was found.
        return templates.remove(template);
    }

    @Override
    public ITemplateDescription getTemplateDescription(int index) {
        // An index outside 0 to size() - 1 throws IndexOutOfBoundsException.
        return templates.get(index);
    }

    @Override
    public int size() {
        return templates.size();
    }

    @Override
    public ITemplateDescription getTemplateDescriptionByPrintName(String printName, TemplateType type) {
        for (int i = 0; i < size(); i++) {
            ITemplateDescription templateDescription = getTemplateDescription(i);
            if (templateDescription.getPrintName().equals(printName)
                    && templateDescription.getTemplateType() == type) {
                return templateDescription;
            }
        }
        return null;
    }

    @Override
    public ITemplateDescription getTemplateDescriptionByItemKey(IRepositoryItemKey itemKey, TemplateType type) {
        for (int i = 0; i < size(); i++) {
            ITemplateDescription templateDescription = getTemplateDescription(i);
            if (templateDescription.getItemKey().equals(itemKey)
                    && templateDescription.getTemplateType() == type) {
                return templateDescription;
            }
        }
        return null;
    }

    @Override
    public ITemplateDescription[] getTemplateDescriptions() {
        // A new array is built on each call, so changing the returned array leaves the list itself
        // untouched.
        return templates.toArray(new ITemplateDescription[templates.size()]);
    }

    public void addAll(ITemplateList templates) {
        // Copies from a snapshot array, so passing this same list doubles its entries instead of
        // looping over a list that grows while it is read.
        ITemplateDescription[] templateDescriptions = templates.getTemplateDescriptions();
        for (ITemplateDescription templateDescription : templateDescriptions) {
            addTemplate(templateDescription);
        }
    }

    @Override
    public boolean hasTemplateDescriptionForKey(
            IRepositoryItemKey itemKey,
            TemplateType templateType) {
        return getTemplateDescriptionByItemKey(itemKey, templateType) != null;
    }

}

/*
 * Holds a process-wide set of object type names that are accepted when parsing. The set is seeded
 * once at class load, addObjectType can extend it at runtime, and ensureIsValidCadenzaType rejects
 * any name outside it with an XmlParseException.
 */
package de.gallanix.cadenza.core.objecttype;

import static de.gallanix.cadenza.core.objecttype.IObjectTypes.*;

import de.gallanix.lib.io.XmlParseException;

import java.util.HashSet;
import java.util.Set;

public class AllObjectTypes {
	
	/**
	 * Double-brace initialisation: an anonymous HashSet subclass whose instance initialiser adds
	 * the built-in names once, when the class is loaded.
	 */
	private static final Set<String> VALID_TYPES = new HashSet<String>() {
		{
				add(TYPE_ARC_IMS_SERVER);
				add(TYPE_BASIC_REPORT);
				add(TYPE_BOOKMARK);
				add(TYPE_CONDITION_SETTINGS);
				add(TYPE_DML);
				add(TYPE_GEO_ADAPTER);
				add(TYPE_GEO_ADAPTER_DEFAULT);
				add(TYPE_LAYER);
				add(TYPE_EXTERNAL_LAYER);
				add(TYPE_LML);
				add(TYPE_EXTERNAL_LML);
				// This literal has the same value as AUTHORIZATION_TYPE_REPORT.
				add("Report");
				add(TYPE_MML);
				add(TYPE_EXTERNAL_MML);
				add(TYPE_RASTER_CATALOG);
				add(TYPE_EXTERNAL_RASTER_CATALOG);
				add(TYPE_SCRIPT);
				add(AUTHORIZATION_TYPE_SIMPLE_CHART);
				add(AUTHORIZATION_TYPE_SPATIAL_VISUALIZATION);
				add(TYPE_SELECTOR);
				add(TYPE_SHAPE_FILE);
				add(TYPE_EXTERNAL_SHAPE_FILE);
				add(TYPE_STATIC_IMAGE);
				add(TYPE_URL);
				add(TYPE_CUSTOM);
				add(TYPE_URL_RESOURCE_ROOT_NODE);
				add(TYPE_WEB_MAP_ADAPTER_DEFAULT);
				add(TYPE_WORKFLOW);
				add(TYPE_SKETCH_PALETTE);
				add(TYPE_REPOSITORY);
		}
	};

	public static void addObjectType(String objectType) {
		// Adding a name that is already present leaves the set unchanged.
		VALID_TYPES.add(objectType);
		
	}

 	public static void ensureIsValidCadenzaType(String objectType) throws XmlParseException {
 		// A null type is rejected as well, because null is never added here, and the message then
 		// reads "Unsupported object type 'null'.".
 		if(!VALID_TYPES.contains(objectType)){
 			throw new XmlParseException("Unsupported object type '" + objectType + "'.");
 		}
    }
}

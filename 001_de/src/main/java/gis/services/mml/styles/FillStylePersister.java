/*
 * Maps each FillStyle to a fixed text key for persistence and back, through a registry of eleven
 * instances built when the class initialises. Each constant's constructor appends itself to ALL,
 * and both public lookups scan that list in declaration order, so the first match wins. A style or
 * key with no registered instance raises IllegalArgumentException instead of returning null.
 */
package gis.services.mml.styles;

import de.gallanix.gis.gisterm.gfx.common.fill.FillStyle;

import java.util.ArrayList;
import java.util.List;

public class FillStylePersister {

    /**
     * Must stay declared above the constants: static fields initialise in text order, and each
     * constructor adds to this list, which would still be null if it were declared later.
     */
    private static final List<FillStylePersister> ALL = new ArrayList<FillStylePersister>();

    public static final FillStylePersister SOLID = new FillStylePersister(FillStyle.SOLID, "Solid");
    public static final FillStylePersister TRANSPARENT = new FillStylePersister(FillStyle.TRANSPARENT, "Transparent");
    public static final FillStylePersister HORIZONTAL = new FillStylePersister(FillStyle.HORIZONTAL, "Horizontal");
    public static final FillStylePersister VERTICAL = new FillStylePersister(FillStyle.VERTICAL, "Vertical");
    /**
     * The key wording differs from the FillStyle name here: DIAGONAL_UP is stored as "UpDiagonal".
     */
    public static final FillStylePersister UP_DIAGONAL = new FillStylePersister(FillStyle.DIAGONAL_UP, "UpDiagonal");
    public static final FillStylePersister DOWN_DIAGONAL = new FillStylePersister(FillStyle.DIAGONAL_DOWN, "DownDiagonal");
    public static final FillStylePersister CROSS = new FillStylePersister(FillStyle.CROSS, "Cross");
    public static final FillStylePersister DIAGONAL_CROSS = new FillStylePersister(FillStyle.DIAGONAL_CROSS, "DiagonalCross");
    public static final FillStylePersister LIGHTGRAY_FILL = new FillStylePersister(FillStyle.LIGHT_GRAY, "LightgrayFill");
    public static final FillStylePersister GRAY_FILL = new FillStylePersister(FillStyle.GRAY, "GrayFill");
    public static final FillStylePersister DARKGRAY_FILL = new FillStylePersister(FillStyle.DARK_GRAY, "DarkgrayFill");

    private final String persistenceKey;
    private final FillStyle fillStyle;

    private FillStylePersister(FillStyle fillStyle, String persistenceKey) {
        this.fillStyle = fillStyle;
        this.persistenceKey = persistenceKey;

        // Registration is a side effect of construction, which is why the constructor is private
        // and only the constants call it.
        ALL.add(this);
    }

    private FillStyle getFillStyle() {
        return fillStyle;
    }

    private String getPersistenceKey() {
        return persistenceKey;
    }

    /**
     * Keys are compared with case-sensitive equals, so "solid" does not find SOLID; a null key
     * matches nothing and also ends in the exception.
     */
    private static FillStylePersister getByPersistenceKey(String persistenceKey) {
        for (int index = 0; index < ALL.size(); index++) {
            FillStylePersister persister = ALL.get(index);
            if (persister.getPersistenceKey().equals(persistenceKey)) {
                return persister;
            }
        }
        throw new IllegalArgumentException("No persister defined for persistence key " + persistenceKey); //NON-NLS
    }

    /**
     * Compares by identity, which matches the FillStyle constants passed to the constructors
     * above.
     */
    private static FillStylePersister getByFillStyle(FillStyle fillStyle) {
        for (int index = 0; index < ALL.size(); index++) {
            FillStylePersister persister = ALL.get(index);
            if (persister.getFillStyle() == fillStyle) {
                return persister;
            }
        }
        throw new IllegalArgumentException("No persister defined for fill style " + fillStyle); //NON-NLS
    }

    /**
     * E.g. FillStyle.LIGHT_GRAY gives "LightgrayFill", and restoreByKey("LightgrayFill") gives
     * LIGHT_GRAY back.
     */
    public static String getPersistenceKey(FillStyle fillStyle) {
        return getByFillStyle(fillStyle).getPersistenceKey();
    }

    public static FillStyle restoreByKey(String persistenceKey) {
        return getByPersistenceKey(persistenceKey).getFillStyle();
    }
}

// Stand-in for the map engine (GISterm): reads map files of the stand-in's plain MML form (see MMLService).
package gis.services.mml;

import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.map.theme.LayerTheme;

import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.LayerStyle;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Form: {@code <map name=".."><layer id=".." name=".." type="POINT|LINE|SURFACE" color="#rrggbb" fill="#rrggbb">
 * <feature wkt="POINT (1 2)" attribute="value" .../></layer></map>}; each layer becomes one theme.
 */
public class MMLService {

  public static IMapModel loadMap(URL url) throws IOException, MMLParseException {
    IMapModel mapModel = new BasicMapModel();
    loadToMap(url.toExternalForm(), mapModel, true);
    return mapModel;
  }

  public static IMapModel loadMap(Reader reader) throws IOException, MMLParseException {
    IMapModel mapModel = new BasicMapModel();
    loadToMap(reader, mapModel, true);
    return mapModel;
  }

  /** replace: remove the model's themes first. */
  public static void loadToMap(String url, IMapModel mapModel, boolean replace) throws IOException, MMLParseException {
    try (Reader reader = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
      loadToMap(reader, mapModel, replace);
    }
  }

  public static void loadToMap(Reader reader, IMapModel mapModel, boolean replace) throws IOException, MMLParseException {
    Element root;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      root = factory.newDocumentBuilder().parse(new InputSource(reader)).getDocumentElement();
    }
    catch (SAXException | ParserConfigurationException e) {
      throw new MMLParseException("Kartendatei nicht lesbar: " + e.getMessage(), e);
    }
    if (replace) {
      for (ITheme theme : mapModel.getThemeModel().getThemes()) {
        mapModel.getThemeModel().removeTheme(theme);
      }
    }
    if (root.hasAttribute("name")) {
      mapModel.setName(root.getAttribute("name"));
    }
    NodeList layers = root.getElementsByTagName("layer");
    for (int i = 0; i < layers.getLength(); i++) {
      mapModel.getThemeModel().addTheme(new LayerTheme(readLayer((Element) layers.item(i))));
    }
  }

  private static FeatureLayer readLayer(Element element) throws MMLParseException {
    NodeList features = element.getElementsByTagName("feature");
    Geometry[] geometries = new Geometry[features.getLength()];
    for (int i = 0; i < geometries.length; i++) {
      String wkt = ((Element) features.item(i)).getAttribute("wkt");
      try {
        geometries[i] = new WKTReader().read(wkt);
      }
      catch (ParseException e) {
        throw new MMLParseException("Ungültige Geometrie: " + wkt, e);
      }
    }
    GeometryTypeEnum type = element.hasAttribute("type")
        ? GeometryTypeEnum.valueOf(element.getAttribute("type"))
        : geometries.length > 0 ? GeometryTypeEnum.of(geometries[0]) : GeometryTypeEnum.POINT;
    String name = element.getAttribute("name");
    FeatureLayer layer = new FeatureLayer(element.hasAttribute("id") ? element.getAttribute("id") : name, name, type);
    Color color = element.hasAttribute("color") ? Color.decode(element.getAttribute("color")) : Color.BLACK;
    Color fill = element.hasAttribute("fill") ? Color.decode(element.getAttribute("fill")) : null;
    layer.setStyle(new LayerStyle(color, fill, 1, 6));
    for (int i = 0; i < geometries.length; i++) {
      Map<String, String> attributes = new LinkedHashMap<String, String>();
      NamedNodeMap xmlAttributes = features.item(i).getAttributes();
      for (int a = 0; a < xmlAttributes.getLength(); a++) {
        if (!"wkt".equals(xmlAttributes.item(a).getNodeName())) {
          attributes.put(xmlAttributes.item(a).getNodeName(), xmlAttributes.item(a).getNodeValue());
        }
      }
      layer.addFeature(geometries[i], attributes);
    }
    return layer;
  }
}

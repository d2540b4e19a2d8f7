/*
 * Extends the destination-attribute mapping with two optional sources taken from a result: a
 * direct resultSource, or a computed resultFunctionSource, in that element order. The fields are
 * independent, so either, both or neither may be set.
 */
package net.gallanix.cadenza.objecttypes.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResultAttributeMapping", propOrder = { "resultSource", "resultFunctionSource" })
public class ResultAttributeMapping
    extends AbstractAttributeMapping {

  protected ResultSource resultSource;
  protected ResultFunctionSource resultFunctionSource;

  public ResultSource getResultSource() {
    return resultSource;
  }

  public void setResultSource(ResultSource value) {
    this.resultSource = value;
  }

  // Null means the XML had no resultSource element.
  public boolean isSetResultSource() {
    if(resultSource != null) {
      return true;
    }
    else {
      return false;
    }
  }

  public ResultFunctionSource getResultFunctionSource() {
    return resultFunctionSource;
  }

  public void setResultFunctionSource(ResultFunctionSource value) {
    this.resultFunctionSource = value;
  }

  // Null means the XML had no resultFunctionSource element.
  public boolean isSetResultFunctionSource() {
    if(resultFunctionSource != null) {
      return true;
    }
    else {
      return false;
    }
  }

}

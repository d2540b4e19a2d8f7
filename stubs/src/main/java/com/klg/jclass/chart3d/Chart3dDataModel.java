// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.Chart3dDataModel): data shown by a 3D data view.
package com.klg.jclass.chart3d;

public interface Chart3dDataModel {
}

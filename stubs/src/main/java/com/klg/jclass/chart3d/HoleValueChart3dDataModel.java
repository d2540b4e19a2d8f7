// Stand-in for JClass Chart 3D (com.klg.jclass.chart3d.HoleValueChart3dDataModel): a 3D model whose hole value marks missing z values.
package com.klg.jclass.chart3d;

public interface HoleValueChart3dDataModel {

  double getHoleValue();
}

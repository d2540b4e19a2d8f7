/*
 * Fallback search parameter panel for node types without extended search settings. It shows only a
 * fixed notice and holds a SearchParameter model that callers set, read, or reset. It ignores its
 * container and returns itself as its content.
 */
package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.pro.navigator.search.SearchParameter;
import de.gallanix.cadenza.pro.navigator.view.ISearchParameterViewContainer;
import de.gallanix.cadenza.pro.navigator.view.SearchParameterView;
import de.gallanix.lfu.navigator.search.DefaultSearchParameter;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DefaultSearchParameterView extends JPanel implements SearchParameterView {
  private static final Icon DEFAULT_ICON = null;

  private SearchParameter searchParameter;
  /**
   * DEFAULT_ICON is null, so getIcon returns null until setIcon is called.
   */
  private Icon icon = DEFAULT_ICON;

  public DefaultSearchParameterView() {
    add(new JLabel("F\u00fcr diesen Knotentyp sind keine erweiterten Sucheinstellungen vorhanden."));
  }

  public void setModel(SearchParameter searchParameter) {
    this.searchParameter = searchParameter;
  }

  public void reset() {
    // reset installs a new object instead of changing the old one, so references that callers
    // already hold to the previous model stay untouched.
    SearchParameter searchParameter = new DefaultSearchParameter("");
    setModel(searchParameter);
  }

  public SearchParameter getModel() {
    return searchParameter;
  }

  public void setContainer(ISearchParameterViewContainer container) {
    // No container needed for default view.
  }

  @Override
  public JComponent getContent() {
    return this;
  }

  public void setIcon(Icon icon) {
    this.icon = icon;
  }

  @Override
  public Icon getIcon() {
    return icon;
  }
}

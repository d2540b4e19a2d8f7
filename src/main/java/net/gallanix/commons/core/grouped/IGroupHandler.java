package net.gallanix.commons.core.grouped;

import java.util.Collection;
import java.util.List;

/** Decides the order of groups. */
public interface IGroupHandler<G> {

  /** @return the given groups in display order */
  List<G> getSortedGroups(Collection<G> groups);
}

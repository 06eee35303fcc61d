package fentavia;

import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

/**
 * Relayouts the panels when children are removed or added. Only the add case repaints, because
 * revalidate alone may leave stale pixels.
 */
final class MeshMainFrameCascadeDesktopListener extends ContainerAdapter
{
  private MeshMainFrame adaptee;

  MeshMainFrameCascadeDesktopListener(MeshMainFrame mainFrame)
  {
    this.adaptee = mainFrame;
  }

  /**
   * A removal also revalidates the enclosing desktop panel, before the cascade desktop itself, and
   * repaints neither.
   */
  @Override
  public final void componentRemoved(ContainerEvent e)
  {
    this.adaptee.desktopPanel.revalidate();
    this.adaptee.cascadeDesktop.revalidate();
  }

  /**
   * An addition touches only the cascade desktop.
   */
  @Override
  public final void componentAdded(ContainerEvent e)
  {
    this.adaptee.cascadeDesktop.revalidate();
    this.adaptee.cascadeDesktop.repaint();
  }
}

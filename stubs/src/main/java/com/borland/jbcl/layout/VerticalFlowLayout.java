// Replacement for the Borland JBCL layout VerticalFlowLayout: lays the visible components out top to
// bottom at their preferred heights, hgap from the sides and vgap between them, filling the width;
// alignment 0 top, 1 middle, 2 bottom; with vertical fill the last component takes the height left.
package com.borland.jbcl.layout;

import java.awt.*;

public class VerticalFlowLayout implements LayoutManager {
  private int alignment;
  private int hgap = 5;
  private int vgap = 5;
  private boolean verticalFill;

  public VerticalFlowLayout() {}

  public void setAlignment(int alignment) {
    this.alignment = alignment;
  }

  public void setHgap(int hgap) {
    this.hgap = hgap;
  }

  public void setVgap(int vgap) {
    this.vgap = vgap;
  }

  public void setVerticalFill(boolean fill) {
    verticalFill = fill;
  }

  public void addLayoutComponent(String name, Component comp) {}

  public void removeLayoutComponent(Component comp) {}

  public Dimension preferredLayoutSize(Container parent) {
    return size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return size(parent, false);
  }

  private Dimension size(Container parent, boolean preferred) {
    synchronized (parent.getTreeLock()) {
      int w = 0;
      int h = vgap;
      for (Component c : parent.getComponents()) {
        if (c.isVisible()) {
          Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
          w = Math.max(w, d.width);
          h += d.height + vgap;
        }
      }
      Insets in = parent.getInsets();
      return new Dimension(w + 2 * hgap + in.left + in.right, h + in.top + in.bottom);
    }
  }

  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Insets in = parent.getInsets();
      int width = parent.getWidth() - in.left - in.right - 2 * hgap;
      int free = parent.getHeight() - preferredLayoutSize(parent).height;
      int y = in.top + vgap + (verticalFill || free <= 0 ? 0 : alignment == 1 ? free / 2 : alignment == 2 ? free : 0);
      Component last = null;
      for (Component c : parent.getComponents()) {
        if (c.isVisible()) {
          last = c;
        }
      }
      for (Component c : parent.getComponents()) {
        if (c.isVisible()) {
          int h = c.getPreferredSize().height + (verticalFill && c == last ? Math.max(0, free) : 0);
          c.setBounds(in.left + hgap, y, width, h);
          y += h + vgap;
        }
      }
    }
  }
}

/*
 * Hides and disposes the toLife WarningMessage five seconds after start; toLife must be set first.
 */
package fentavia;

final class WarningMessageTimer extends Thread
{
  WarningMessage toLife;

  @Override
  public final void run()
  {
    try
    {
      sleep(5000L);
    }
    catch (Exception e)
    {
    }
    this.toLife.setVisible(false);
    this.toLife.dispose();
  }
}

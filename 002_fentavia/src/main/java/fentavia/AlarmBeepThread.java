/*
 * Builds an AlarmBeep at the stored level on a separate thread; the AlarmPanel argument is not
 * stored.
 */
package fentavia;

final class AlarmBeepThread extends Thread
{
  private int level = 0;

  AlarmBeepThread(AlarmPanel alarmPanel, int beepLevel)
  {
    this.level = beepLevel;
  }

  @Override
  public final void run()
  {
    new AlarmBeep(this.level);
  }
}

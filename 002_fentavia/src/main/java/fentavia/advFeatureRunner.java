package fentavia;

import com.adventnet.snmp.beans.SnmpTarget;

/**
 * Starts an advanced feature tool on the thread that runs it. The tools depend on this package,
 * so they are loaded by the class names in VersionClass, as Reporter does.
 */
final class advFeatureRunner implements Runnable
{
  private SnmpTarget target;
  private SnmpPrompt prompt;
  private String[] liveStatArgs;

  // Discovery Tool
  advFeatureRunner()
  {
  }

  // AP Configurator on a verified target; the prompt is closed when it is up
  advFeatureRunner(SnmpTarget target, SnmpPrompt prompt)
  {
    this.target = target;
    this.prompt = prompt;
  }

  // Live Stat; versionIndex "0" is v2c (community), "1" is v3 (user and passwords)
  advFeatureRunner(String pollInterval, String versionIndex, String community, String user,
                   String authPassword, String privPassword, String ip)
  {
    // Any versionIndex other than "0" is treated as v3.
    if (versionIndex.equals("0"))
      liveStatArgs = new String[] {ip, pollInterval, community};
    else
      liveStatArgs = new String[] {ip, pollInterval, user, authPassword, privPassword};
  }

  public final void run()
  {
    try
    {
      // The prompt, not the target, picks the branch, so the configurator only runs from the
      // two-argument constructor.
      if (prompt != null)
      {
        Class.forName(VersionClass.APCONFIG_CLASS).getConstructor(SnmpTarget.class).newInstance(target);
        // The prompt is disposed only after the configurator's constructor returns. On a failure
        // it stays open and onConfigurationFailed is called.
        prompt.dispose();
      }
      else if (liveStatArgs != null)
      {
        Object app = Class.forName(VersionClass.LIVESTAT_CLASS).getConstructor().newInstance();
        // One String parameter per argument, so the v2c and v3 lists reach setInit overloads of 3
        // and 5 Strings.
        Class[] types = new Class[liveStatArgs.length];
        java.util.Arrays.fill(types, String.class);
        app.getClass().getMethod("setInit", types).invoke(app, (Object[]) liveStatArgs);
      }
      else
        Class.forName(VersionClass.DISCOVERY_CLASS).getConstructor().newInstance();
    }
    catch (Exception ex)
    {
      // Live Stat and Discovery failures are only printed.
      ex.printStackTrace();
      if (prompt != null)
        prompt.onConfigurationFailed();
    }
  }
}

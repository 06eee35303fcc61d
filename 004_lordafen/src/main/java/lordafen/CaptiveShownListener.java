package lordafen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Reads the sixteen captive portal objects 2.23.1 to 2.23.16, the ones applySettings writes.
 */
final class CaptiveShownListener extends ComponentAdapter {
    private apconfiguratorCaptive captive;

    CaptiveShownListener(apconfiguratorCaptive captive) {
        this.captive = captive;
    }

    @Override
    public final void componentShown(final ComponentEvent evt) {
        // The sixteen replies map by position onto the widgets below, so values[i] is object
        // 2.23.(i+1).
        apconfiguratorCaptive p = captive;
        String[] values = new String[16];
        p.target.setObjectID(".1.3.6.1.4.1" + p.oidHeader + "2.23.1.0");
        values[0] = p.target.snmpGet();
        // The walk stops at the first null reply, so a non-null values[15] means all sixteen
        // arrived.
        for (int i = 1; i < values.length && values[i - 1] != null; i++)
            values[i] = p.target.snmpGetNext();
        // A missing reply leaves every widget unchanged; only the last slot needs checking because
        // the loop stops early.
        if (values[values.length - 1] == null) {
            p.status.setStatusMsg(true, false);
            return;
        }

        // A checkbox is set only when the reply text ends in "(1)".
        p.webAuthCheck.setSelected(values[0].endsWith("(1)"));
        p.redirectAddressField.setText(values[1]);
        p.popPushCheck.setSelected(values[2].endsWith("(1)"));
        p.externalLoginCheck.setSelected(values[3].endsWith("(1)"));
        p.externalServerField.setText(values[4]);
        p.idleTimeoutField.setText(values[5]);
        p.sessionTimeoutField.setText(values[6]);
        p.httpAllowedCheck.setSelected(values[7].endsWith("(1)"));
        p.httpUrlField.setText(values[8]);
        p.httpsAllowedCheck.setSelected(values[9].endsWith("(1)"));
        p.httpsUrlField.setText(values[10]);
        p.webSpaceCheck.setSelected(values[11].endsWith("(1)"));
        p.webSpaceField.setText(values[12]);
        p.languageField.setText(values[13]);
        p.multipleLoginCheck.setSelected(values[14].endsWith("(1)"));
        p.login1xCheck.setSelected(values[15].endsWith("(1)"));
        p.status.setStatusMsg(true, true);
    }
}

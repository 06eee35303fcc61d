package lordafen;

/**
 *
 * <p>Title: WirelessLoadThread</p>
 * <p>Description: Reads the wireless settings from the agent
 * and fills the wireless panel.
 * </p>
 */
final class WirelessLoadThread extends Thread {
 private apconfiguratorWireless_uk wirelessUk;

 WirelessLoadThread(apconfiguratorWireless_uk wirelessUk) {
  this.wirelessUk=wirelessUk;
 }

 @Override
 public final void run() {
  // start reading all the values
  String[] values = new String[20];
  // Reads twenty consecutive columns, 7 through 26, of table entry 1. Any null aborts with a
  // failure status before any field is touched.
  for(int i=0;i<values.length;i++) {
    wirelessUk.snmpTarget.setObjectID(
     (".1.3.6.1.4.1"+wirelessUk.header+
      "2.3.1.1."+(i+7)+".1"));
    values[i] = wirelessUk.snmpTarget.snmpGet();
    if(values[i]==null) {
     wirelessUk.statusHandler.setStatusMsg(true,false);
     return;
    }
  }
  //1 mode
  String str=values[0].substring(values[0].indexOf("(")+1,
   values[0].indexOf(")"));
  wirelessUk.modeBox.setSelectedIndex(
   Integer.parseInt(str)-1);
  //2 radio band
  str=values[1].substring(values[1].indexOf("(")+1,
   values[1].indexOf(")"));
  wirelessUk.radioBandBox.setSelectedIndex(
   Integer.parseInt(str) -1);
  //hide the band change controls unless the first band is selected
  if(wirelessUk.radioBandBox.getSelectedIndex()!=0) {
   wirelessUk.changeBandBox.setVisible(false);
   wirelessUk.changeBandLabel.setVisible(false);
  }
  //3 ESSID
  wirelessUk.essidField.setText(values[2]);
  //4 channel
  if(!values[3].equals("0")) {
   if(Integer.parseInt(values[3]) >=149) {
    wirelessUk.changeBandBox.setSelectedIndex(1);
   } else if (Integer.parseInt(values[3]) < 149 &&
             Integer.parseInt(values[3]) >=100){
    wirelessUk.changeBandBox.setSelectedIndex(0);
   }
   //select the matching channel
   for(int i=1;i<wirelessUk.frequencyBox.getItemCount();i++) {
    if(wirelessUk.frequencyBox.getItemAt(i).
     toString().startsWith(values[3]+":")) {
     wirelessUk.frequencyBox.setSelectedIndex(i);
     break;
    }
   }
  } else {
   wirelessUk.frequencyBox.setSelectedIndex(0);
  }
  //5 MAC
  wirelessUk.macAddressValue.setText(values[4].replaceAll(" ",":"));
  //6 encryption type, mapped to the combo box index
  str=values[5].substring(values[5].indexOf("(")+1,
   values[5].indexOf(")"));
  // The agent values 1, 2, 3, 5 and 6 map to indices 0 through 4. Value 4 or any unknown value
  // falls back to index 0.
  int tmp=Integer.parseInt(str);
  if(tmp==1) {
   tmp=0;
  }else if(tmp==2) {
   tmp=1;
  } else if(tmp==3) {
   tmp=2;
  }else if(tmp==5) {
   tmp=3;
  } else if(tmp==6) {
   tmp=4;
  } else {
   tmp=0;
  }
  wirelessUk.encryptionTypeBox.setSelectedIndex(tmp);
  //7 dot1x
  str=values[7].substring(values[7].indexOf("(")+1,
   values[7].indexOf(")"));
  wirelessUk.dot1xBox.setSelectedIndex(Integer.parseInt(str) -1);
  //8 BSSID
  wirelessUk.bssidField.setText(values[8]);
  //9 broadcast
  wirelessUk.broadcastCheck.setSelected(values[9].endsWith("(1)"));
  //10 beacon interval
  wirelessUk.beaconIntervalField.setText(values[10]);
  //11 RTS threshold
  wirelessUk.rtsThresholdField.setText(values[11]);
  //12 fragmentation
  wirelessUk.fragmentationField.setText(values[12]);
  //13 DTIM
  wirelessUk.dtimField.setText(values[13]);
  //14 data rate
  if(values[14].equals("0")) {
   wirelessUk.datarateBox.setSelectedIndex(0);
  } else if(values[14].equals("5")) {
   wirelessUk.datarateBox.setSelectedItem("5.5 Mbps");
  } else {
   for(int i=1;i<wirelessUk.datarateBox.getItemCount();i++) {
    if(wirelessUk.datarateBox.getItemAt(i).
     toString().startsWith(values[14]+" ")) {
     wirelessUk.datarateBox.setSelectedIndex(i);
     break;
    }
   }
  }
  //15 diversity
  str=values[15].substring(values[15].indexOf("(")+1,
   values[15].indexOf(")"));
  wirelessUk.diversityBox.setSelectedIndex(Integer.parseInt(str) -1);
  //16 TX antenna
  str=values[16].substring(values[16].indexOf("(")+1,
   values[16].indexOf(")"));
  // The antenna enumerations map straight to the index with no -1, unlike the other combos.
  wirelessUk.txAntennaBox.setSelectedIndex(Integer.parseInt(str));
  //17 RX antenna
  str=values[17].substring(values[17].indexOf("(")+1,
   values[17].indexOf(")"));
  wirelessUk.rxAntennaBox.setSelectedIndex(Integer.parseInt(str));
  //18 message, offset by 4 unless the first band is selected
  if(wirelessUk.radioBandBox.getSelectedIndex() > 0) {
   values[18]=String.valueOf(Integer.parseInt(values[18])+4);
  }
  wirelessUk.messageLabel.setText(values[18]);
  //finally change the interface status
  wirelessUk.statusHandler.setStatusMsg(true,true);
 }
}
//end of class

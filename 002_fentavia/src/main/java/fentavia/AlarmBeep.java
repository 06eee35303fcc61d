/*
 * Plays one WAV clip chosen by level, entirely inside the constructor, which blocks until playback
 * ends. The file is read through AudioSystem and copied to a SourceDataLine in chunks, then the
 * line is drained and closed. An unsupported format returns quietly and every exception is
 * swallowed, so a missing file just means no sound.
 */
package fentavia;

import java.io.File;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.SourceDataLine;

public class AlarmBeep {
  public AlarmBeep(int p_beep_level) {
    try {
      String s;

      // Level 4 and any unlisted level, including 0 or negatives, use the same file.
      switch (p_beep_level) {
      case 2:
        s = "./audio/alarm1.WAV";
        break;

      case 1:
        s = "./audio/ding.WAV";
        break;

      case 3:
        s = "./audio/beep5.WAV";
        break;

      case 4:
        s = "./audio/alarm2.WAV";
        break;

      default:
        s = "./audio/alarm2.WAV";
        break;
      }

      AudioInputStream stream = AudioSystem.getAudioInputStream(new File(s));
      AudioFormat format = stream.getFormat();
      DataLine.Info info = new DataLine.Info(SourceDataLine.class, format); // format is an AudioFormat object
      if (!AudioSystem.isLineSupported(info)) {
        return;
      }
      // Obtain and open the line.
      SourceDataLine line;
      // The buffer holds a tenth of a second of audio: 44100 frames/s at 4 bytes per frame gives
      // 176400 bytes/s and a 17640-byte buffer.
      int bps = ((int) format.getFrameRate() * format.getFrameSize());
      int bufferSize = bps / 10;
      line = (SourceDataLine) AudioSystem.getLine(info);
      line.open(format, bufferSize);
      line.start();

      byte[] data = new byte[bufferSize];
      int len = 0;

      while ((len = stream.read(data, 0, data.length)) != -1) {
        line.write(data, 0, len);
      }

      // drain waits until the queued audio has played, so stop and close do not cut the clip
      // short.
      line.drain();
      line.stop();
      line.close();
    } catch (Exception e) {
    }
  }
}

/*
 * Holds the settings of one ping run: per-ping timeout, repeat count, packet size in bytes and
 * interval. They are filled either from a Bundle of task parameters or from a PingConfig. The
 * PingConfig path also sets the inherited host, IP version, name, type, id and target. Both paths
 * end in init, which keeps the packet size within range.
 */
package com.jalririx.ping_test;

import android.os.Bundle;

import com.jalririx.umx.task.DataTaskConfig;

public class PingTaskConfig extends DataTaskConfig {
  private int timeout;
  private int repeats;
  private int packetSizeBytes;
  private int interval;
  
  @Override
  public void importFrom(Bundle bundle) {
    super.importFrom(bundle);
    timeout = super.getIntTaskParameter(bundle, "timeout");
    repeats = super.getIntTaskParameter(bundle, "repeats");
    packetSizeBytes = super.getIntTaskParameter(bundle, "packetSizeBytes");
    // Only interval is given an explicit fallback here: -1 when the bundle does not carry it.
    interval = super.getIntTaskParameter(bundle, "interval", -1);
    init();
  }

  public void importFrom(PingConfig desc) {
    
    // Without a per-ping timeout, the overall timeout is split evenly over the repeats, e.g. 10000
    // over 5 repeats gives 2000 per ping; the int cast applies to getTimeout before the division.
    timeout = desc.getPingTimeout() != null ? desc.getPingTimeout().intValue() : (int) desc.getTimeout() / desc.getRepeats();
    repeats = desc.getRepeats();
    packetSizeBytes = desc.getPacketSizeBytes();
    interval = desc.getInterval();
    super.setRemotePath(desc.getHost());
    super.setIpVersion(desc.getIpVersion());
    // The name is built from the values just read, e.g. 10 repeats of 56 bytes gives "PING 10X 56
    // BYTES".
    super.setTaskName("PING " + repeats + "X " + packetSizeBytes + " BYTES");
    super.setTaskType("PING");
    super.setTaskId(0);
    super.setTarget(0);
    init();
  }
  
  private void init() {
    // Sizes outside 0..65500 are replaced with 64, e.g. 70000 or -1 become 64, while 0 and 65500
    // are kept.
    if ( packetSizeBytes < 0 || packetSizeBytes > 65500 )
      packetSizeBytes = 64;
  }
  
  public int getTimeout() {
    return timeout;
  }

  public int getRepeats() {
    return repeats;
  }

  public int getPacketSizeBytes() {
    return packetSizeBytes;
  }

  public int getInterval() {
    return interval;
  }
}

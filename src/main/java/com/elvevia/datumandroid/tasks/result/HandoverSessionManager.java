package com.elvevia.datumandroid.tasks.result;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Sessions are kept in start order; the last element is always the one being opened, updated or
 * closed.
 */
public class HandoverSessionManager {
    private ArrayList<HandoverSession> handovers;

    public HandoverSessionManager(){
        handovers = new ArrayList<>();
    }

    public void reset(){
        handovers.clear();
    }

    // Start a new handover session, or update the start time of the last one when updating.
    // The gap between the previous session's end and the new start time is recorded on the previous session.
    public void startNewHandoverSession(boolean isNetworkShadowUpdate, String streamId,
                                        long startTime){
        // A network shadow update reuses the last session and only moves its start time; no new
        // session is added, so an empty list stays empty.
        if (isNetworkShadowUpdate){
            HandoverSession existedSession = getLastSession();
            if (existedSession!=null) {
                existedSession.setSessionStartTime(startTime);
            }
        }else {
            String id = streamId;
            // A null stream id gets a random UUID so every session still has an id.
            if (streamId == null){
                id = UUID.randomUUID().toString();
            }
            HandoverSession handoverSession = new HandoverSession(id, startTime);
            handovers.add(handoverSession);
        }
        // If it is not the very first handover session
        int size = handovers.size();
        // Runs in both branches, so a shadow update also recomputes the previous session's gap
        // from the new start time. Example: previous end 10500, start 12000 gives a gap of 1500.
        if (size >= 2) {
            HandoverSession handoverSession = handovers.get(size - 2);
            long gapTime = startTime - handoverSession.getSessionEndTime();
            handoverSession.setSessionGapTime(gapTime);
        }
    }

    // Complete the handover session. Assign the values from the connection session as the network info and
    // update the session closed flag as true.
    public void finishCurrentHandoverSession(
        long endTime,
        long bytesTransferred,
        ConnectionSession connectionSession
    ) {
        // With no session started this does nothing, and connectionSession is never read;
        // otherwise it must be non-null.
        HandoverSession handoverSession = getLastSession();
        if (handoverSession != null) {
            handoverSession.setSessionEndTime(endTime);
            handoverSession.setSessionBytes(bytesTransferred);
            handoverSession.setNetworkType(connectionSession.getNetworkType());
            handoverSession.setPublicIpAddress(connectionSession.getPublicIpAddress());
            handoverSession.setLocalIpAddress(connectionSession.getLocalIpAddress());
            handoverSession.setLteEarfcn(connectionSession.getLteEarfcn());
            handoverSession.setLtePci(connectionSession.getLtePci());
            handoverSession.setNrArfcn(connectionSession.getNrArfcn());
            handoverSession.setNrPci(connectionSession.getNrPci());
            handoverSession.setWifiSsid(connectionSession.getWifiSsid());
            handoverSession.setWifiBssid(connectionSession.getWifiBssid());
            handoverSession.setSessionClosed(true);
        }
    }

    public boolean isLastSessionClosed() {
        HandoverSession lastSession = getLastSession();
        // An empty list counts as closed, so callers may start a new session.
        if (lastSession == null) {
            return true;
        } else {
            return lastSession.isSessionClosed();
        }
    }

    private HandoverSession getLastSession() {
        if (handovers.isEmpty()) {
            return null;
        }

        return handovers.get(handovers.size() - 1);
    }


    /**
     * Returns the live list, not a copy; changes made by callers affect this manager.
     */
    public ArrayList<HandoverSession> getHandovers() {
        return this.handovers;
    }
}

package com.jalririx.call_test.umx;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * UMX accessibility service. This service is not intended to be invoked by the other app manually (that's not allowed).
 * It will be invoked automatically when there's an accessibility event so that UMX can do something to enhance its
 * capability. For example, we use this service to click the "call end" button in the default phone dialer app. See
 * onAccessibilityEvent() method below.
 */
public class UmxAccessibilityService extends AccessibilityService {
    private final String LOGTAG = "UmxAcsService";
    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        CallManager callMgr = CallManager.getInstance();
        // Both the window root and the native-call-testing flag must be present; events outside a
        // native call test, or with no active window, are ignored so the service never touches
        // other apps' UI.
        if (getRootInActiveWindow() == null || !callMgr.isInNativeCallTesting()) {
            return;
        }

        // The root is fetched a second time here; it may differ from the one checked above if the
        // window changed in between.
        AccessibilityNodeInfoCompat nodeInfo = AccessibilityNodeInfoCompat.wrap(getRootInActiveWindow());

        if (callMgr.isEndNativeCallNow()) {
            // Native call is active and the call ending process should have started. Try to find the
            // end call button and click it.
            Log.i(LOGTAG, "Searching end call button");
            AccessibilityNodeInfoCompat endCallBtnNode;
            // A configured view id takes priority over the content description pattern; the
            // pattern search only runs when no id is set.
            if (callMgr.getEndCallBtnId() != null) {
                Log.i(LOGTAG, "Find end call button by id: " + callMgr.getEndCallBtnId());
                endCallBtnNode = getChildNodeWithId(nodeInfo, callMgr.getEndCallBtnId());
            } else {
                endCallBtnNode = getChildNodeWith(nodeInfo, callMgr.getPatternEndCallBtnDesc(), null);
            }
            // When no button matches, nothing is clicked; the next accessibility event retries the
            // search, so clicking repeats until the call screen stops showing the button.
            if (endCallBtnNode != null) {
                endCallBtnNode.performAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
            }
        } else if (callMgr.isNativeCallStarted() && !callMgr.isNativeCallActive()) {
            // Native call has started but it's not yet switched to active state. Check if we can see
            // the call duration node.
            Log.i(LOGTAG, "Searching call duration node");
            if (callMgr.getActiveCallBtnId() != null) {
                Log.i(LOGTAG, "Find active call button by id: " + callMgr.getActiveCallBtnId());
                AccessibilityNodeInfoCompat activeBtn = getChildNodeWithId(nodeInfo, callMgr.getActiveCallBtnId());
                if (activeBtn != null) {
                    // Only a clickable and enabled button counts as proof that the call is active;
                    // a visible but disabled button leaves the state unchanged.
                    if (activeBtn.isClickable() && activeBtn.isEnabled()) {
                        // As long as the call active button shows up, we know the call should have
                        // become active.
                        callMgr.setNativeCallActive(true);
                    }
                }
            } else {
                // Here the match is on node text only (description pattern is null), so any node
                // whose lowercased text contains a duration-like match marks the call active.
                AccessibilityNodeInfoCompat callDurationNode = getChildNodeWith(nodeInfo, null, callMgr.getPatternCallDurationText());
                if (callDurationNode != null) {
                    callMgr.setNativeCallActive(true);
                }
            }
        }
    }

    @Override
    public void onInterrupt() {
    }

    /**
     * Find the node that matches the specified pattern. The idea is to traverse the whole node tree
     * and search every node, until a node that matches the specified pattern is found.
     * @param node search starting point
     * @param patDesc content description pattern of the target node to search for. Skip content description
     *                match if this is null.
     * @param patText text pattern of the target node to search for. Skip text match if this is null.
     * @return Node that matches the specified pattern, or null if nothing found.
     */
    private AccessibilityNodeInfoCompat getChildNodeWith(AccessibilityNodeInfoCompat node, Pattern patDesc, Pattern patText) {
        // Null children returned by getChild end the branch here rather than in the caller.
        if (node == null) {
            return null;
        }
        if (patText != null) {
            CharSequence txt = node.getText();
            if (txt != null) {
                // Text is lowercased before matching, so patterns must be written in lowercase to
                // match.
                String txtStr = txt.toString().toLowerCase();
                Log.i(LOGTAG, "TXT=" + txtStr);
                Matcher matcher = patText.matcher(txtStr);
                if (matcher.find()) {
                    return node;
                }
            }
        }
        if (patDesc != null) {
            // Description matching is limited to clickable, enabled nodes, while text matching
            // applies to any node.
            if (node.isClickable() && node.isEnabled()) {
                CharSequence desc = node.getContentDescription();
                if (desc != null) {
                    String descStr = desc.toString().toLowerCase();
                    Log.i(LOGTAG, "DESC=" + descStr);
                    Matcher matcher = patDesc.matcher(descStr);
                    if (matcher.find()) {
                        return node;
                    }
                }
            }
        }
        AccessibilityNodeInfoCompat child;
        // Depth-first, pre-order search: the node itself is checked before its children and the
        // first match in child order wins.
        for (int i = 0, childcount = node.getChildCount(); i < childcount; i++) {
            child = getChildNodeWith(node.getChild(i), patDesc, patText);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Find node by the specified view ID.
     * @param node search starting point.
     * @param viewId the view Id to search for.
     * @return the matching node, or null if nothing found.
     */
    private AccessibilityNodeInfoCompat getChildNodeWithId(AccessibilityNodeInfoCompat node, String viewId) {
        List<AccessibilityNodeInfoCompat> candidates = node.findAccessibilityNodeInfosByViewId(viewId);
        // When several nodes share the id, the last one in the returned list is used; an empty or
        // null list yields null.
        return (candidates == null || candidates.isEmpty()) ? null : candidates.get(candidates.size() -1);
    }
}

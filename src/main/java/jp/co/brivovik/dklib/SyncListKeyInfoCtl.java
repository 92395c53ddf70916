/*
 * Keeps the locally held keys' child-key lists in step with the key list fetched through
 * DALibControl. start() sends one asynchronous list request, and listKeyInfoInterface handles the
 * outcome. On success, each fetched key that matches a local key by keyInfoId has its newly
 * reported INSTALLED children (and, for owner kinds, grandchildren) added. The full list of
 * reported child ids is then stored for that key. Every callback first checks the shared
 * DKLib.ctlState, and each path that acts on the result ends by setting it back to IDLE.
 */
package jp.co.brivovik.dklib;

import app.auth.KeyInfo;
import com.dramevik.deviceagent.api.KeyInfoState;

import java.util.ArrayList;
import java.util.List;

class SyncListKeyInfoCtl {
    private DKLib dKLibControl;
    private DALibControl daLibControl;
    /**
     * Number of reissued requests in the current sync. start() and cancelForced() zero it, and
     * onTimeOut() allows one reissue before giving up.
     */
    private int retryCounter;

    SyncListKeyInfoCtl(DKLib dKLibControl) {
        this.dKLibControl = dKLibControl;
        // The DALibControl reference is copied once here, so a later reassignment of
        // dKLibControl.daLibControl is not seen by this object.
        daLibControl = dKLibControl.daLibControl;
    }

    /**
     * キャンセル処理を強制する
     *
     */
    void cancelForced() {
        DebugLog.out("SyncListKeyInfoCtl", "cancelForced()");
        retryCounter = 0;
        // Setting IDLE is what makes a request still in flight harmless: every callback below
        // returns early unless ctlState is still SYNC_LIST_KEY_INFO.
        dKLibControl.setCtlState(DKLib.CtlState.IDLE);
    }

    /**
     * アプリ連携鍵リスト取得開始
     *
     */
    void start() {
        DebugLog.out("SyncListKeyInfoCtl", "start()");
        // start() does not set ctlState itself; the caller must already have set
        // SYNC_LIST_KEY_INFO, or every callback discards the result.
        retryCounter = 0;
        // The answer arrives later through listKeyInfoInterface. The same 11000 value is passed
        // again when onTimeOut() reissues the request.
        daLibControl.listKeyInfo(listKeyInfoInterface, 11000);
    }

    /**
     * アプリ連携鍵リスト取得IF
     */
    private DALibControl.ListKeyInfoInterface listKeyInfoInterface = new DALibControl.ListKeyInfoInterface() {
        @Override
        public void onSuccess(List<KeyInfo> keyInfo) {
            DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onSuccess():keyInfo=" + keyInfo.toString());
            //状態確認
            if (dKLibControl.ctlState != DKLib.CtlState.SYNC_LIST_KEY_INFO) {
                DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onSuccess():ctlState=" + dKLibControl.ctlState);
                return;
            }
            // Set when at least one child or grandchild key is added, so listeners get at most one
            // keyInfoChangedAll per sync.
            boolean changeFlg = false;
            ArrayList<KeyManagement.MyKeyInfoInside> myKeyInfoInsides = KeyManagement.getInsideKeys();
            for (KeyInfo inList : keyInfo) {
                for (KeyManagement.MyKeyInfoInside inside : myKeyInfoInsides) {
                    // Only fetched keys that match a local key by id are processed. Fetched keys
                    // with no local counterpart are ignored.
                    if (inside.keyInfoId.equals(inList.getKeyInfoId())) {
                        // Collects every child and grandchild id the fetch reports for this key,
                        // whatever its state, and becomes the stored id list at the end.
                        List<String> childKeyInfoId = new ArrayList<>();
                        if (inList.getKeyInfos() != null) { // 子鍵がある場合
                            for (KeyInfo childInList : inList.getKeyInfos()) {
                                childKeyInfoId.add(childInList.getKeyInfoId());
                                boolean chkAddFlg = true;
                                // A linear search of the stored children decides whether this
                                // reported child is new.
                                for (KeyManagement.MyKeyInfoInsideChild child : inside.myKeyInfoInsideChilds) {
                                    if (child.keyInfoId.equals(childInList.getKeyInfoId())) {
                                        chkAddFlg = false;
                                        break;
                                    }
                                }
                                //新規の子鍵が見つかった場合
                                if (chkAddFlg) {
                                    /** クライアント鍵Installed状態の場合 **/
                                    if (childInList.getKeyInfoState() == KeyInfoState.INSTALLED) {
                                        KeyManagement.addChildKey(inside.keyInfoId, childInList);
                                        changeFlg = true;
                                    }
                                }

                                // 孫鍵のチェック
                                if (inside.keyKind == DKLib.KeyKind.OWNER
                                        || inside.keyKind == DKLib.KeyKind.MAAS_OWNER) {
                                    if(childInList.getKeyInfos() != null){
                                        for (KeyInfo grandChildInList : childInList.getKeyInfos()) {
                                            childKeyInfoId.add(grandChildInList.getKeyInfoId());
                                            chkAddFlg = true;
                                            for (KeyManagement.MyKeyInfoInsideChild grandChild : inside.myKeyInfoInsideChilds) {
                                                if (grandChild.keyInfoId.equals(grandChildInList.getKeyInfoId())) {
                                                    chkAddFlg = false;
                                                    break;
                                                }
                                            }
                                            //新規の孫鍵が見つかった場合
                                            if (chkAddFlg) {
                                                /** クライアント鍵Installed状態の場合 **/
                                                if (grandChildInList.getKeyInfoState() == KeyInfoState.INSTALLED) {
                                                    KeyManagement.addChildKey(inside.keyInfoId, grandChildInList);
                                                    changeFlg = true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Replaces the stored id list even when the fetch reported no children, in
                        // which case an empty list is stored. Example: children A (INSTALLED, new)
                        // and B (not installed) add A, then store [A, B].
                        KeyManagement.setChildKeyInfIds(inside.keyInfoId, childKeyInfoId);
                    }
                }
            }

            // 変化したときの通知
            if (changeFlg) {
                // Sends the full key set, not only the changed keys.
                dKLibControl.dKLibInterface.keyInfoChangedAll(KeyManagement.getAllKeyInfos());
            }
            dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        }

        @Override
        public void onFailure(int errorCode) {
            DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onFailure(errorCode=" + errorCode + ")");
            //状態確認
            if (dKLibControl.ctlState != DKLib.CtlState.SYNC_LIST_KEY_INFO) {
                DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onFailure():ctlState=" + dKLibControl.ctlState);
                return;
            }
            //エラーログ追加
            switch (errorCode) {
                case 8592:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C5F","08");
                    break;
                case 7120:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C51","80");
                    break;
                case 8590:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C5D","84");
                    break;
                case 8230:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C54","11");
                    break;
                case 8250:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7CC5","11");
                    break;
                default:
                    DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C6A","89");
                    break;
            }
            dKLibControl.setCtlState(DKLib.CtlState.IDLE);
        }

        @Override
        public void onTimeOut() {
            DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onTimeOut():retryCounter=" + retryCounter);
            //状態確認
            if (dKLibControl.ctlState != DKLib.CtlState.SYNC_LIST_KEY_INFO) {
                DebugLog.out("SyncListKeyInfoCtl", "listKeyInfo onTimeOut():ctlState=" + dKLibControl.ctlState);
                return;
            }
            // A log entry is written for every timeout, including the one that triggers the retry.
            DKLogRegstration.addLogRegistration("", "", "","Key Information","ERROR","CUSTOM","7C06","09");
            // リトライ
            if (retryCounter < 1) {
                daLibControl.listKeyInfo(listKeyInfoInterface, 11000);
                retryCounter ++;
            } else {
                dKLibControl.setCtlState(DKLib.CtlState.IDLE);
            }
        }
    };
}

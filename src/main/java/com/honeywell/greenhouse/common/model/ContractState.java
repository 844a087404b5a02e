/*
 * Contract states, each with a fixed int code from getValue; the codes skip 6 and 7, so ordinal()
 * never equals the code.
 */
package com.honeywell.greenhouse.common.model;

public enum ContractState {
    INITIAL(1),   WAIT_SIGN(2),   ALREADY_SIGN(3),    SIGN_FAILED(4),   REJECT_CONTRACT(5),   CONTRACT_ARCHIVE(8),   CONTRACT_ARCHIVE_FAILED(9);

    private ContractState(int value){
        this.value = value;
    }

    private int value;

    public final int getValue(){
        return value;
    }
}

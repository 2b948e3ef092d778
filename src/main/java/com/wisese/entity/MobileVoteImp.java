package com.wisese.entity;

/**
 * The vote service's answer to mobileVote: F_State 1 when the vote was counted, 0 when it was not.
 * No screen reads it.
 */
public class MobileVoteImp {
	private int F_State;
}

package com.wisese.entity;

import java.util.Map;

/**
 * The vote service's answer to getListVoteid (F_VoteID lists the open votes, comma-separated) and
 * to getVoteid (one vote: its title and each item's count). No screen reads it.
 */
public class ListVoteidImp {
	private String F_VoteID;
	private String F_Title;
	private Map<String, Integer> F_Items;
}

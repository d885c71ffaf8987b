/*
 * Pairs a spelling string with an int code and orders instances by that code.
 */
package com.velberia.control.util;

public class Spell implements Comparable {
	public Spell(String _spell, int _code) {
		code = _code; spell = _spell;
	}	
	/**
	 * Negative when this code is smaller; the Object overload casts and calls this, so a non-Spell
	 * argument throws ClassCastException.
	 */
	public int compareTo(Spell spell) {		
		return code - spell.code;
	}
	@Override
	public int compareTo(Object o) {	
		return compareTo((Spell)o);
	}
	/**
	 * 获取编码.
	 */
	public int getCode() {
		return code;
	}
	/**
	 * 获取拼写.
	 */
	public String getSpell() {
		return spell;
	}
	/**
	 * 设置编码.	 
	 * @param _code 编码
	 */
	public void setCode(int _code) {
		code = _code;
	}
	/**
	 * 设置拼写.	 
	 * @param _spell 拼写
	 */
	public void setSpell(String _spell) {
		spell = _spell;
	}
	private int code;
	private String spell;
}

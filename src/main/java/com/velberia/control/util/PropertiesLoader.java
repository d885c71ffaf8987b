/*
 * Parses properties-format text from a byte stream or reader into a Properties object, with an
 * optional charset. The InputStream overloads wrap the stream in an InputStreamReader and delegate
 * to the reader overload. That overload pulls logical lines from LineReader, finds where the key
 * ends and the value starts in its lineBuffer, and puts both into the map after unescape decodes
 * them through a shared 1024-char buffer.
 */
package com.velberia.control.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PropertiesLoader {
	private static String unescape(char[] lineBuffer, int offset, int limit, char[] convtBuffer) {		
		if (convtBuffer.length < limit) {
			int newLen = limit * 2;
			// If limit * 2 overflows to a negative number, the size is clamped to
			// Integer.MAX_VALUE.
			if(newLen < 0) newLen = Integer.MAX_VALUE;
			convtBuffer = new char[newLen];			
		}
		char aChar;				
		int outLen = 0;				
		int end = offset + limit;
		while (offset < end) {
			aChar = lineBuffer[offset++];
			if (aChar == '\\') {
				aChar = lineBuffer[offset++];
				if(aChar == 'u') {																								
					int value = 0;
		 			for (int i = 0; i < 4; i++) {
						aChar = lineBuffer[offset++];
						switch (aChar) {
							case '0': case '1': case '2': case '3': case '4':
		 					case '5': case '6': case '7': case '8': case '9':
		 						value = (value << 4) + aChar - '0';
		 						break;
						    case 'a': case 'b': case 'c':
						    case 'd': case 'e': case 'f':
							    value = (value << 4) + 10 + aChar - 'a';
							    break;
						    case 'A': case 'B': case 'C':
						    case 'D': case 'E': case 'F':
							    value = (value << 4) + 10 + aChar - 'A';
							    break;
						    default:	                                  
								throw new IllegalArgumentException("Malformed \\uxxxx encoding.");
		 				}
		 			}
	 				convtBuffer[outLen++] = (char)value;																						
				} else {
					if (aChar == 't') aChar = '\t';
					else if (aChar == 'r') aChar = '\r';
					else if (aChar == 'n') aChar = '\n';
					else if (aChar == 'f') aChar = '\f';									
					convtBuffer[outLen++] = aChar;
				}
			} else
				convtBuffer[outLen++] = aChar;
		}
		return new String(convtBuffer, 0, outLen);
	}
	public static void load(InputStream instream, Properties properties) throws IOException {
		load(new InputStreamReader(instream), properties);		
	}	
	public static void load(InputStream instream, Properties properties, String charset) throws IOException {
		load(new InputStreamReader(instream, charset), properties);
	}
	public static void load(InputStreamReader inputStreamReader, Properties properties) throws IOException {
		char[] convtBuf = new char[1024];        
		int limit, offset, valueStart, valueLen;
		boolean hasSep, precedingBackslash;		
		LineReader lr = new LineReader(inputStreamReader);
		while((limit = lr.readLine()) >= 0) {
			offset = 0;			
			valueStart = limit;
			hasSep = false;
			precedingBackslash = false;												
			// Scans for the end of the key: the first '=', ':', space, tab or form feed that is
			// not escaped; offset stops there and becomes the key length.
			while(offset < limit) {
				char c = lr.lineBuffer[offset];
	            if(((c == '=') || (c ==':')) && !precedingBackslash) {
	            	valueStart = offset + 1;
	                hasSep = true;
	                break;
	            } else if(((c == ' ') || (c == '\t') || (c == '\f')) && !precedingBackslash) {
	            	valueStart = offset + 1;
	                break;
	            }
	            // Toggling means "\\" escapes itself, so a separator right after two backslashes
	            // still ends the key.
	            if(c == '\\') {
	            	if(!precedingBackslash)
	            		precedingBackslash = true;
	            	else
	            		precedingBackslash = false;
	            } else
	            	precedingBackslash = false;
	            offset++;
	        }
			// Skips whitespace before the value and allows one '=' or ':' after it, so "k = v" and
			// "k v" both start the value at 'v'.
			while(valueStart < limit) {
				char c = lr.lineBuffer[valueStart];
	            if((c != ' ') && (c != '\t') && (c != '\f')) {
	                if(!hasSep && ((c == '=') || (c == ':')))
	                	hasSep = true;
	                else
	                	break;
	            }
	            valueStart++;
	        }				
			valueLen = limit - valueStart;
			// the key runs from the line start up to the first unescaped separator
			properties.put(unescape(lr.lineBuffer, 0, offset, convtBuf), unescape(lr.lineBuffer, valueStart, valueLen, convtBuf));
		}
	}
}

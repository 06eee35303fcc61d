/*
 * Serializable holder for the two link line styles, each a dash pattern, stroke width and colour;
 * MapPane reads one from a data file and uses the first set for solid links and the second for
 * dashed ones.
 */
package fentavia;

import java.awt.Color;
import java.io.Serializable;

public class LinkClass implements Serializable{
	private float[] solidPattern = {20,0,0,0};
	private float thickness1 = 1.6f;
	private Color linkColor1 = Color.blue;
	private float[] dashedPattern = {20,5,10,5};
	private float thickness2 = 1.6f;
	private Color linkColor2 = Color.red;

	/**
	 * The pattern arrays are kept by reference, not copied.
	 */
	LinkClass (float[] pattern1, float t1, Color c1, float[] pattern2, float t2, Color c2){
		this.solidPattern = pattern1;
		this.dashedPattern = pattern2;
		this.thickness1 = t1;
		this.thickness2 = t2;
		this.linkColor1 = c1;
		this.linkColor2 = c2;
	}
	public float[] getSolidPattern (){
		return this.solidPattern;
	}
	public float[] getDashedPattern (){
		return this.dashedPattern;
	}
	public Color getLinkColor1 (){
		return this.linkColor1;
	}
	public Color getLinkColor2 (){
		return this.linkColor2;
	}
	public float getThickness1(){
		return this.thickness1;
	}
	public float getThickness2(){
		return this.thickness2;
	}
}

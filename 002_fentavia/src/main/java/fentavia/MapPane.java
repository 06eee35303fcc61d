/*
 * Swing panel that draws a background map image and the links between unit components placed on
 * it. draw and drawL2 turn link strings into endpoint points and style names, setitem stores them,
 * and paintComponent draws the scaled image and then one line per link in styles read from a
 * serialized LinkClass file. Zooming takes two steps: mapzoom changes the pending zoomed size and
 * mapresize applies it to the map size and preferred size.
 */
package fentavia;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.ObjectInputStream;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

public class MapPane extends JPanel{
	/**
	 * Fixed pixel offsets added to a unit's top-left location so link lines end inside the unit;
	 * the X offset differs between units found by draw and by drawL2.
	 */
	private int componentOffsetX = 49;
	private int l2OffsetX = 59;
	private int offsetY = 8;
	private String imagePath = "img/default.gif";
	double imageWidth = 800;
	private double imageHeight = 600;
	public double scale = 1;
	/**
	 * Parallel arrays indexed by link: entry i of each describes one line, and painting stops at
	 * the first null state.
	 */
	private Point[] sourcePoints = new Point[1024];
	private Point[] destPoints = new Point[1024];
	private String[] linkStates = new String[1024];
	double mapWidth = imageWidth;
	double mapHeight = imageHeight;
	private double zoomedWidth = imageWidth;
	private double zoomedHeight = imageHeight;
	private float[] solidPattern = new float[4];
	private float[] dashedPattern = new float[4];
	private float thickness1;
	private float thickness2;
	private float transparency = 1;
	private Color linkColor1;
	private Color linkColor2;
	private Color highlightColor = Color.magenta;
	private String highlightIP = "0.0.0.0";
	
	public MapPane(){
		setOpaque(false);
		setBackground(Color.lightGray);
		loadLinkDetails();
		try{
			this.setBorder(BorderFactory.createEtchedBorder());
			this.setMinimumSize(new Dimension(0,0));
			this.setPreferredSize(new Dimension(0,0));
			this.setLayout( null);
			initPoints();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	final void loadLinkDetails (){
		try{
			// Reads one serialized LinkClass; a missing file falls back to the built-in styles
			// below, while any other failure is only printed.
			FileInputStream in = new FileInputStream ("./Data/linkDetails.DAT");
			ObjectInputStream is = new ObjectInputStream (in);
			LinkClass temp = (LinkClass)is.readObject();
			this.solidPattern = temp.getSolidPattern();
			this.dashedPattern = temp.getDashedPattern();
			this.thickness1 = temp.getThickness1();
			this.thickness2 = temp.getThickness2();
			this.linkColor1 = temp.getLinkColor1();
			this.linkColor2 = temp.getLinkColor2();
			in.close();
			is.close();
		}catch (FileNotFoundException fail){
			// The fallback writes into the four-element arrays created by the field initializers,
			// so it relies on them not having been replaced yet.
			solidPattern[0] = 20;
			solidPattern[1] = 0;
			solidPattern[2] = 0;
			solidPattern[3] = 0;
			dashedPattern[0] = 20;
			dashedPattern[1] = 5;
			dashedPattern[2] = 10;
			dashedPattern[3] = 5;
			thickness1 = 1.6f;
			thickness2 = 1.6f;
			linkColor1 = Color.blue;
			linkColor2 = Color.red;
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Replaces the arrays wholesale; the Name argument is not stored.
	 */
	public void setitem(Point[] src,Point[] dest, String[] Name,String[] states){
	  this.sourcePoints = src;
	  this.destPoints = dest;
	  this.linkStates = states;
	}
	public void clearitem(){
	}
	public ApUnit getComponent(String find,boolean dualRadio){
		if(find.startsWith("*")) find = find.substring(1);
		for(int i=0,limit=this.getComponentCount();i<limit;i++){
			// Matches by component name first, after any leading asterisk has been dropped; with
			// dualRadio set, components after index 0 may also match by their dual-radio address.
			if((this.getComponent(i).getName()).equals(find)) return (ApUnit)this.getComponent(i);
			else if(dualRadio &&
					i!=0 && ((ApUnit)this.getComponent(i)).getDualRadioIP().equals(find))
				return (ApUnit)this.getComponent(i);
		}
		return null;
	}
	public L2ApUnit getComponent_L2(String find){
		for(int i=0,limit=this.getComponentCount();i<limit;i++){
			if((this.getComponent(i).getName()).equals(find)) return (L2ApUnit)this.getComponent(i);
		}
		return null;
	}
	public void mapresize(){
		mapHeight = zoomedHeight;
		mapWidth = zoomedWidth;
		 this.setPreferredSize(new Dimension((int)mapWidth,(int)mapHeight));
	}
	public boolean mapzoom(double scale,Dimension d){
		// A zoom is accepted if it enlarges, or if the shrunk map still reaches the viewport d in
		// at least one dimension. With an 800x600 zoomed size and a 700x500 viewport, scale 0.9
		// gives 720x540 and is accepted because 540 >= 500; scale 0.5 gives 400x300 and is
		// refused, leaving the size unchanged.
		if(scale>1 || (scale*zoomedHeight>=d.getHeight()) || (scale*zoomedWidth>=d.getWidth())){
			this.scale = scale;
			zoomedHeight *= scale;
			zoomedWidth *= scale;
			return true;
		}
		return false;
	}
	public Dimension getMapSize(){
		return new Dimension((int)mapWidth,(int)mapHeight);
	}
	public void setHighLightIP(String ip){
		this.highlightIP = ip;
	}
	public void drawL2(Vector link){
		String[] connname;
		int length = link.size();
		Point[] src=new Point[length];
		Point[] dest=new Point[length];
		String[] connName=new String[length];
		String[] states = new String[length];
		for(int j=0;j<length;j++){
			src[j]=new Point();
			dest[j]=new Point();
			states[j] = "solid";
		}
		for(int i=0,limit=link.size();i<limit;i++){
			try{		
				// Each entry is expected as "A=B" with the names of two L2 units; an entry without
				// "=" throws on connname[1] and is only logged. Endpoints whose unit is not found
				// stay at (0,0).
				connname = link.get(i).toString().split("=");
				connName[i] ="1";
				
				if((this.getComponent_L2(connname[0]))!=null){
					src[i].x=(int)this.getComponent_L2(connname[0]).getLocation().getX() + l2OffsetX;
					src[i].y=(int)this.getComponent_L2(connname[0]).getLocation().getY() + offsetY;				
				}
				if((this.getComponent_L2(connname[1]))!=null){
					dest[i].x=(int)this.getComponent_L2(connname[1]).getLocation().getX() + l2OffsetX;
					dest[i].y=(int)this.getComponent_L2(connname[1]).getLocation().getY() + offsetY;
				}
				if(connname[0].equals(highlightIP) || connname[1].equals(highlightIP)){
					states[i] = "solid-highlight";
				}
			}catch(ArrayIndexOutOfBoundsException se){
				System.err.println("Error : "+se.getMessage()+" "+link.size()+" "+length);
			}
		}
		setitem(src, dest,connName,states);
	}
	public void draw(Vector conn) {
		String[] connname;
		
		int length = conn.size();
		Point[] src=new Point[length];
		Point[] dest=new Point[length];
		String[] connName=new String[length];
		String[] states = new String[length];
		
		for(int j=0;j<length;j++){
			src[j]=new Point();
			dest[j]=new Point();
		}
		int i,limit;
		for(i=0,limit=conn.size();i<limit;i++){
			
			// Entries are split on " | "; with exactly four parts the third is the link name and
			// the fourth its style, otherwise both are empty, which paints as dashed.
			connname = conn.get(i).toString().split(" \\| ");
			if(connname.length==4){
				connName[i] =connname[2];
				states[i] = connname[3];
			}
			else{
				 connName[i] ="";
				 states[i] = "";
			}
			if(connname.length>=2 && !connname[0].equals("0.0.0.0/0.0.0.0") && !connname[1].equals("0.0.0.0/0.0.0.0")){
				if((this.getComponent(connname[0],true))!=null){
					src[i].x=(int)this.getComponent(connname[0],true).getLocation().getX() + componentOffsetX;
					src[i].y=(int)this.getComponent(connname[0],true).getLocation().getY() + offsetY;
				}
				if((this.getComponent(connname[1],true))!=null){
					dest[i].x=(int)this.getComponent(connname[1],true).getLocation().getX() + componentOffsetX;
					dest[i].y=(int)this.getComponent(connname[1],true).getLocation().getY() + offsetY;
				}
				// For example "A | B | L1 | solid" with highlightIP set to A becomes
				// "solid-highlight"; any style other than exactly "solid", including empty,
				// becomes "dashed-highlight".
				if(connname[0].equals(highlightIP) || connname[1].equals(highlightIP)){
					if(states[i].equals("solid"))
						states[i] = "solid-highlight";
					else
						states[i] = "dashed-highlight";
				}
			}
		}
		setitem(src, dest,connName,states);
	}
	protected void clear(Graphics g) {
	    super.paintComponents(g);
	 }
	public void setTranparency(float alpha){
		this.transparency = alpha;
	}
	public float getTransparency(){
		return this.transparency;
	}
	public void resetTransparency(){
		this.transparency = 1f;
	}
	protected void paintComponent(Graphics g) {
		Image image = null;
		Graphics2D g2d = null;
		super.paintComponent(g);
		// Two graphics copies: g2d is transformed to scale the image to the map size, while g2d2
		// stays untransformed so link points are drawn in panel pixels.
		g2d = (Graphics2D)g.create();
		Graphics2D g2d2 = (Graphics2D)g.create();
		AffineTransform at = new AffineTransform();
		Insets insets = getInsets();
		at.translate(insets.left,insets.top);
		// The scale uses imageWidth and imageHeight as recorded by the previous load, since
		// loadImage runs afterwards; a 400x300 image on an 800x600 map is drawn at 2x.
		at.scale(mapWidth /imageWidth,mapHeight/imageHeight);
		g2d.transform(at);			
		//loading image
		image = loadImage();
        //draw the image
        if (null != image){
        	Composite oldComposite = g2d.getComposite();
            // Transparency applies only to the image; AlphaComposite rejects values outside 0 to
            // 1.
            AlphaComposite newComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, transparency);  
            g2d.setComposite(newComposite);
        	g2d.drawImage(image, 0, 0, this);
        	g2d.setComposite(oldComposite);
        }   
        Color defaultColor = g.getColor();
        for(int i=0;i<linkStates.length && linkStates[i]!=null;i++){
        	// Any state containing "solid" uses the first style and everything else the second;
        	// "highlight" swaps only the colour.
        	if(linkStates[i].indexOf("solid")!= -1){
        		g2d2.setColor(linkStates[i].indexOf("highlight")!= -1?highlightColor:linkColor1);
        		Stroke oldStroke = new BasicStroke(thickness1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, solidPattern, 0f);
        		g2d2.setStroke(oldStroke);
        		g2d2.drawLine((int)sourcePoints[i].getX(), (int)sourcePoints[i].getY(), (int)destPoints[i].getX(), (int)destPoints[i].getY());
        	}
        	else{
        		g2d2.setColor(linkStates[i].indexOf("highlight")!= -1?highlightColor:linkColor2);
        		Stroke oldStroke = new BasicStroke(thickness2, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10, dashedPattern, 0f);
        		g2d2.setStroke(oldStroke);
        		g2d2.drawLine((int)sourcePoints[i].getX(), (int)sourcePoints[i].getY(), (int)destPoints[i].getX(), (int)destPoints[i].getY());
        	}
        	g2d2.setPaint(defaultColor);
        	g2d2.setStroke(new BasicStroke(1));
        }
      }
	private Image loadImage(){
        Image image = null;
		try {
            ImageIcon icon = new ImageIcon(imagePath);
            // Falls back to the default image when the path does not load completely, then records
            // its size for the next paint.
            if(icon.getImageLoadStatus() != MediaTracker.COMPLETE) 
            	icon = new ImageIcon("img/default.gif");
            image = icon.getImage();
            imageWidth = image.getWidth(null);
            imageHeight = image.getHeight(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
	
	public void mapresize(int width, int height){
		 mapHeight = height;
		 mapWidth = width;
		 // mapWidth and mapHeight keep the given size, but any preferred-size side over 400
		 // becomes 0: 800x300 gives a 0x300 preferred size.
		 if(width>400)width=0;
		 if(height>400)height=0;
		 this.setPreferredSize(new Dimension(width,height));
	}
	public void setImagePath(String fp){
		imagePath = fp;
		
		Image image;

		ImageIcon icon;
        icon = new ImageIcon(imagePath);
        image = icon.getImage();
		
        // determine the width and height of the original image
		
		imageWidth = image.getWidth(null);
		imageHeight = image.getHeight(null);
		// Image.getWidth returns -1 while the size is unknown, in which case the previous map and
		// zoom size are kept; a known size resets the zoom to the image's own size.
		if(imageWidth!=-1){
			mapWidth = imageWidth;
			zoomedWidth = imageWidth;
		}
		if(imageHeight!=-1){
			mapHeight = imageHeight;
			zoomedHeight = imageHeight;
		}
	}
	public String getImagePath(){
		return imagePath;
	}
	private void initPoints(){
		for(int i=0;i<512;i++){
			sourcePoints[i] =  new Point();
			destPoints[i] = new Point();
		}
	}
}

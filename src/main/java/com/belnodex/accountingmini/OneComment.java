/*
 * Plain data holder whose constructor copies each of its eleven arguments into the public field of
 * the same name.
 */
package com.belnodex.accountingmini;

public class OneComment {
    public boolean left;
    public String comment;
    public String comment2;
    public int	comment3;
    public String	comment4;
    public String comment5;
    public int comment6;
    public String comment8;
    public String comment9;
    public String comment10;
    public String comment11;
    /**
     * Field numbering has no comment7, so the eighth argument goes to comment8 and the last to
     * comment11.
     */
    public OneComment(boolean left,String comment,String comment2,int comment3,String comment4,String comment5,int comment6,String comment8,String comment9,String comment10,String comment11) {
        super();
        this.left = left;
        this.comment = comment;
        this.comment2 = comment2;
        this.comment3 = comment3;
        this.comment4 = comment4;
        this.comment5=comment5;
        this.comment6=comment6;
        this.comment8=comment8;
        this.comment9=comment9;
        this.comment10=comment10;
        this.comment11=comment11;
    }
}

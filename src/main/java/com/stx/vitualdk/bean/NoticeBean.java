/*
 * Serializable data holder for a notice with an id, title, content, a type code and a validity
 * value, all kept as strings behind plain getters and setters.
 */
package com.stx.vitualdk.bean;

import java.io.Serializable;

public class NoticeBean implements Serializable
{
private String id;
private String title;
private String content;
private String ntype;
/**
 * Kept as a raw string; this class does not interpret it.
 */
private String valid;
public String getContent()
{
return content;
}
public String getId()
{
return id;
}
public String getNtype()
{
return ntype;
}
public String getTitle()
{
return title;
}
public String getValid()
{
return valid;
}
public void setContent(String content)
{
this.content = content;
}
public void setId(String id)
{
this.id = id;
}
public void setNtype(String ntype)
{
this.ntype = ntype;
}
public void setTitle(String title)
{
this.title = title;
}
public void setValid(String valid)
{
this.valid = valid;
}
}

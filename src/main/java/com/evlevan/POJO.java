package com.evlevan;

/**
 * One item from the web service: a news item (id, news, date) or a gallery photo (id, photo).
 */
public class POJO {
	private String id;
	private String news;
	private String date;
	private String photo;

	public POJO(String id, String news, String date) {
		this.id = id;
		this.news = news;
		this.date = date;
	}

	public POJO(String id, String photo) {
		this.id = id;
		this.photo = photo;
	}

	public String getNews() {
		return news;
	}

	/**
	 * The photo's file name on the server.
	 */
	public String getImgName() {
		return photo;
	}
}

/*
 * Reversibly scrambles a file in place by XORing each of its first 56 bytes with that byte's
 * offset, through a read-write memory map. XOR applied twice restores the original, so decrypt
 * simply calls encrypt again.
 */
package com.stx.vitualdk.utils;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class FileEnDecryptManager {
	//处理前多少个字节
	private final int REVERSE_LENGTH = 56;
	private static FileEnDecryptManager instance;
	
	private FileEnDecryptManager() {}
	
	public static void main(String[] args) {
		FileEnDecryptManager.getInstance().Initdecrypt("E:\\work\\docX005.jks");
	}
	
	/**
	 * The instance is created lazily under the class lock, and every caller shares it.
	 */
	public static FileEnDecryptManager getInstance(){
		synchronized (FileEnDecryptManager.class) {
			if(instance==null)
				{
				instance = new FileEnDecryptManager();
				}
		}
		return instance;
	}

	public boolean InitEncrypt(String file) {
		return encrypt(file);
	}

	/**
	 * Exceptions are swallowed here and encrypt's boolean result is discarded, so the caller
	 * cannot detect a failed transform.
	 */
	public void Initdecrypt(String file) {
		try{
			decrypt(file);	
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 解密，与加密相同（异或可逆）
	 */
	private void decrypt(String file){	
		encrypt(file);
	}
	
	/**
	 * 加密 前56字节与偏移量异或
	 * @return 是否成功
	 */
	private boolean encrypt(String file) {
		File readFileFile = new File(file);
		try (RandomAccessFile desRAFile = new RandomAccessFile(readFileFile, "rw")) {
			
			long fileSize = desRAFile.length();
			int length = 0;
			// Files shorter than 56 bytes are transformed entirely. An empty file maps zero bytes
			// and is left unchanged.
			if(fileSize > REVERSE_LENGTH)
				length = REVERSE_LENGTH;
			else
				length = (int) fileSize;
			
			FileChannel channel = desRAFile.getChannel();
			MappedByteBuffer inputBuffer = channel.map(FileChannel.MapMode.READ_WRITE, 0, length);
			for (int offset = 0; offset < length; offset++) {
				byte src = inputBuffer.get(offset);
				// For example, 0x41 at offset 3 becomes 0x42, and applying the transform again
				// gives 0x41 back.
				byte b = (byte) (src ^ offset); 
				inputBuffer.put(offset, b);
			}
			// Flushes the mapped changes to the file before the try block closes it.
			inputBuffer.force();
			((Buffer) inputBuffer).clear();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

}

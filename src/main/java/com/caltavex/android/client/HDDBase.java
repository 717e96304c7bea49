/*
 * Stores Serializable objects as encrypted files under the app's private files directory,
 * optionally in a named subdirectory. Each save wraps the object in a SealedObject using a DES
 * cipher built fresh for the call, writes it to a temporary file and renames that file into place.
 * Each load unwraps the object with a decrypting cipher made from the same key. Loads and saves
 * share one static lock. A load of a missing file first saves a new instance made with the class's
 * no-argument constructor.
 */
package com.caltavex.android.client;

import android.app.Activity;
import android.content.ContextWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class HDDBase {
	
	protected Activity activity;
	
	public HDDBase(Activity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Static, so every HDDBase instance in the process shares it and loads and saves run one at a
	 * time; the lock is reentrant, which lets loadObjectFromDisk call saveObjectToDisk while
	 * holding it.
	 */
	private static final Object lockable = new Object();
	
	
	/**
	 * Resolves the same location that loads and saves use: fileName "a.dat" with path "cache"
	 * gives <filesDir>/cache/a.dat, and a null path means the files directory itself.
	 */
	protected boolean FilePathExists(String fileName, String path)
	{
		String exactpath = new ContextWrapper(activity).getFilesDir().getPath() + "/";
		if (path != null)
		{
			exactpath += path + "/";
		}
		return FileExists(fileName, exactpath);
	}
	

	
	private boolean FileExists(String fileName, String exactpath)
	{
		return (new File(exactpath + fileName)).exists();
	}
	
	/**
	 * Any failure yields null, such as a missing no-argument constructor, an unreadable file or a
	 * stored object of another class.
	 */
	protected <T extends Serializable> T loadObjectFromDisk(String fileName, Class<T> className, String path){
		synchronized (lockable) {
			T obj = null;
			FileInputStream fis = null;
			ObjectInputStream is = null;
			
			File file = null;		
	
			try {
					String exactpath = new ContextWrapper(activity).getFilesDir().getPath() + "/";
					if (path != null)
					{
						exactpath += path + "/";
					}
					
					// Create and store a default instance when no file exists yet
					if (!FileExists(fileName, exactpath)) {
						// newInstance needs an accessible no-argument constructor; the default
						// saved here is what the read below then returns.
						T newObject = className.newInstance();
						saveObjectToDisk(newObject, fileName, path);
					}
					
					file = new File(exactpath + fileName);
	
					// Open the file
					fis = new FileInputStream(file);
					is = new ObjectInputStream(fis);
	
					// Read object, cast to proper type
					SealedObject sObj = (SealedObject) is.readObject();
					// getSealedObject returns null when decryption fails, and casting null gives
					// null rather than an exception.
					obj = className.cast(getSealedObject(sObj));
				is.close();
				return obj;
			} catch (Exception e) {
				if (fis != null) {
					try { fis.close(); } catch (IOException ignored) { }
				}
				 return null;
			}
		}
	}
	
	/**
	 * The final name is only replaced after the whole sealed object has been written and closed;
	 * on an exception the temp file is deleted and the stack trace printed.
	 */
	public void saveObjectToDisk(Serializable object, String fileName, String path) {
		synchronized (lockable) {
			String tempFileName = fileName + ".tmp";
			FileOutputStream fos = null;
			File newFile = null;
	
			try {					
				String exactpath = new ContextWrapper(activity).getFilesDir().getPath() + "/";
	
				// Create a file with a temp name
				if (path != null)
				{
					exactpath += path + "/";
					File f = new File(exactpath);
					f.mkdirs();
				}
				
				newFile = new File(exactpath + tempFileName);
				fos = new FileOutputStream(newFile);
				ObjectOutputStream os = new ObjectOutputStream(fos);
	
				// Write object to temp file
				SealedObject sealedObject = sealObject(object);
				os.writeObject(sealedObject);
				os.close();
	
				// If successful rename the temp file to final name
				if (sealedObject != null) {
					File finalFile = new File(exactpath + fileName);
					newFile.renameTo(finalFile);
				}
	
				File finalFile = new File(exactpath + tempFileName);
				finalFile.delete();
			} catch (Exception e) {
				if (fos != null) {
					try { fos.close(); } catch (IOException ignored) { }
				}
				if (newFile != null) {
					newFile.delete();
				}
				e.printStackTrace();
			}
		}
	}
	
	private SealedObject sealObject(Serializable data)
	{
		// Get the cipher
		Cipher cipher = getCipher(Cipher.ENCRYPT_MODE);
		SealedObject sealedObject = null;
		
		try {
			sealedObject = new SealedObject(data, cipher);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return sealedObject;
	}
	
	private Object getSealedObject(SealedObject sealedObject)
	{
		// Get the cipher
		Cipher cipher = getCipher(Cipher.DECRYPT_MODE);
		Object object = null;
		
		try {
			object = sealedObject.getObject(cipher);
		} catch (IllegalBlockSizeException e) {
			e.printStackTrace();
		} catch (BadPaddingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		return object;
	}
	
	/**
	 * The int is a Cipher mode constant, ENCRYPT_MODE or DECRYPT_MODE, passed straight to
	 * Cipher.init; any setup exception is printed and null is returned.
	 */
	private Cipher getCipher(int isEncrypt)
	{
		Cipher cipher = null;
		
		try {
			cipher = getCipherThrowsException(isEncrypt);
		} catch (InvalidKeyException e) {
			e.printStackTrace();
		} catch (InvalidKeySpecException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (NoSuchPaddingException e) {
			e.printStackTrace();
		}
		
		return cipher;
	}
	
	private Cipher getCipherThrowsException(int isEncrypt) throws InvalidKeyException, 
		InvalidKeySpecException, 
		NoSuchAlgorithmException, 
		NoSuchPaddingException
	{
		
		String key = "YOUR-STORAGE-KEY-PLACEHOLDER";
		// getBytes uses the platform default charset; DESKeySpec reads only the first 8 bytes and
		// throws InvalidKeyException if fewer are given.
		byte[] keyBytes = key.getBytes();
		
		DESKeySpec keySpec = new DESKeySpec(keyBytes);
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
		SecretKey secretKey = keyfactory.generateSecret(keySpec);
		// ECB mode takes no IV, so a cipher built from the same key in decrypt mode can open what
		// this one sealed.
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		
		cipher.init(isEncrypt, secretKey);
		return cipher;
	}
}

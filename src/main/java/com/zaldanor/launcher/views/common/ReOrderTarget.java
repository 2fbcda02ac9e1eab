/*
 * Names the kinds of place where an item can be reordered. Five singleton implementations are
 * declared here: folder, folder app, home-screen app, pinned app and recent app. Each is a final
 * class with a private constructor and a public INSTANCE. equals accepts any object of the same
 * class, hashCode returns a fixed constant for each class, and toString gives the class's simple
 * name.
 */
package com.zaldanor.launcher.views.common;

public abstract interface ReOrderTarget
{
  public static final class ReOrderFolder
    implements ReOrderTarget
  {
    /**
     * The only instance, since the constructor is private.
     */
    public static final ReOrderFolder INSTANCE = new ReOrderFolder();
    
    private ReOrderFolder() {}
    
    // Singleton: every instance of this type is equal
    @Override
    public boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      // Any object not of this class is unequal, including null, because instanceof is false for
      // null.
      if (!(paramObject instanceof ReOrderFolder)) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // A fixed value meets the hashCode contract, because all instances of this class are equal.
      return -1323847002;
    }
    
    @Override
    public String toString()
    {
      // The simple class name, so log output shows which target is meant.
      return "ReOrderFolder";
    }
  }
  
  public static final class ReOrderFolderApp
    implements ReOrderTarget
  {
    /**
     * The only instance; the private constructor prevents others.
     */
    public static final ReOrderFolderApp INSTANCE = new ReOrderFolderApp();
    
    private ReOrderFolderApp() {}
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      // Type alone decides equality, as in ReOrderFolder.
      if (!(paramObject instanceof ReOrderFolderApp)) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // A constant hash, consistent with type-only equality.
      return 1958708635;
    }
    
    @Override
    public String toString()
    {
      return "ReOrderFolderApp";
    }
  }
  
  public static final class ReOrderHomeScreenApp
    implements ReOrderTarget
  {
    /**
     * The single shared instance of this target.
     */
    public static final ReOrderHomeScreenApp INSTANCE = new ReOrderHomeScreenApp();
    
    private ReOrderHomeScreenApp() {}
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      // null and objects of other target types are unequal.
      if (!(paramObject instanceof ReOrderHomeScreenApp)) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // A constant, so every instance hashes to the same bucket, as equality requires.
      return 1209273022;
    }
    
    @Override
    public String toString()
    {
      return "ReOrderHomeScreenApp";
    }
  }
  
  public static final class ReOrderPinnedApp
    implements ReOrderTarget
  {
    /**
     * The single shared instance of this target.
     */
    public static final ReOrderPinnedApp INSTANCE = new ReOrderPinnedApp();
    
    private ReOrderPinnedApp() {}
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      // Only another object of this class compares equal.
      if (!(paramObject instanceof ReOrderPinnedApp)) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // A fixed hash, consistent with equals.
      return 1257987569;
    }
    
    @Override
    public String toString()
    {
      return "ReOrderPinnedApp";
    }
  }
  
  public static final class ReOrderRecentApp
    implements ReOrderTarget
  {
    /**
     * The single shared instance of this target.
     */
    public static final ReOrderRecentApp INSTANCE = new ReOrderRecentApp();
    
    private ReOrderRecentApp() {}
    
    @Override
    public boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      // Returns false for null and for other target types.
      if (!(paramObject instanceof ReOrderRecentApp)) {
        return false;
      }
      return true;
    }
    
    @Override
    public int hashCode()
    {
      // A constant hash that agrees with type-only equality.
      return 2135259278;
    }
    
    @Override
    public String toString()
    {
      // The simple class name, like the other targets.
      return "ReOrderRecentApp";
    }
  }
}

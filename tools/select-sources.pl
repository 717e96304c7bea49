#!/usr/bin/perl
# Links every .java and .kt under the given source roots into OUTDIR, except the paths that
# excluded-sources.txt names (one path or Ant-style pattern a line, relative to the repository root).
# usage: select-sources.pl BASEDIR OUTDIR ROOT...
use strict; use warnings; use File::Find; use File::Path qw(make_path rmtree); use File::Basename;
my ($base, $out, @roots) = @ARGV;
my @re;
if (open my $f, '<', "$base/excluded-sources.txt") {
  while (<$f>) { s/#.*//; s/^\s+|\s+$//g; next unless length;
    my $p = $_; $p .= '**' if $p =~ m{/$}; my $r = '';
    while (length $p) {
      if ($p =~ s{^\*\*/}{}) { $r .= '(?:.*/)?' } elsif ($p =~ s{^\*\*}{}) { $r .= '.*' }
      elsif ($p =~ s{^\*}{}) { $r .= '[^/]*' } elsif ($p =~ s{^\?}{}) { $r .= '[^/]' }
      else { $p =~ s{^(.)}{}s; $r .= quotemeta $1 } }
    push @re, qr/^$r\z/ }
  close $f }
rmtree($out); make_path($out);
my ($in, $ex) = (0, 0);
for my $root (@roots) {
  next unless -d "$base/$root";
  find({ no_chdir => 1, wanted => sub {
    return unless /\.(java|kt)$/ && -f $_;
    (my $rel = $_) =~ s{^\Q$base\E/}{};
    if (grep { $rel =~ $_ } @re) { $ex++; return }
    (my $dst = $rel) =~ s{^\Q$root\E/}{}; $dst = "$out/$root/$dst";
    make_path(dirname($dst)); link($_, $dst) or die "link $_: $!"; $in++ } }, "$base/$root") }
print "select-sources: $in in the build, $ex excluded\n";
